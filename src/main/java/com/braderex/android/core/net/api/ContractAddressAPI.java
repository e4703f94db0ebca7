/*
 * Singleton for contact-address calls in two parallel families, the plain methods and the Lr ones,
 * each with its own request and response classes for list, create, update, delete and set-default,
 * plus getArea. Every method copies its arguments into a new request object and passes it with the
 * matching response class to the inherited request method. The families use different fields:
 * plain requests carry province, city, stree, contact and phone, while Lr requests carry type,
 * mobile, names and ids for province, city and region, address, email and fax.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.ContractAddressLrReq;
import com.braderex.android.core.net.api.req.ContractAddressReq;
import com.braderex.android.core.net.api.req.CreateContractAddressLrReq;
import com.braderex.android.core.net.api.req.CreateContractAddressReq;
import com.braderex.android.core.net.api.req.DefaultContractAddressLrReq;
import com.braderex.android.core.net.api.req.DefaultContractAddressReq;
import com.braderex.android.core.net.api.req.DeleteContractAddressLrReq;
import com.braderex.android.core.net.api.req.DeleteContractAddressReq;
import com.braderex.android.core.net.api.req.GetAreaReq;
import com.braderex.android.core.net.api.req.UpdateContractAdressLrReq;
import com.braderex.android.core.net.api.req.UpdateContractAdressReq;
import com.braderex.android.core.net.api.resp.ContractAddressLrResp;
import com.braderex.android.core.net.api.resp.ContractAddressResp;
import com.braderex.android.core.net.api.resp.CreateContractAddressLrResp;
import com.braderex.android.core.net.api.resp.CreateContractAddressResp;
import com.braderex.android.core.net.api.resp.DefaultContractAddressLrResp;
import com.braderex.android.core.net.api.resp.DefaultContractAddressResp;
import com.braderex.android.core.net.api.resp.DeleteContractAddressLrResp;
import com.braderex.android.core.net.api.resp.DeleteContractAddressResp;
import com.braderex.android.core.net.api.resp.GetAreaResp;
import com.braderex.android.core.net.api.resp.UpdateContractAddressLrResp;
import com.braderex.android.core.net.api.resp.UpdateContractAddressResp;

public class ContractAddressAPI extends BaseAPI {

    private ContractAddressAPI(Context context) {
        super(context);
    }

    public static ContractAddressAPI instance;

    public static ContractAddressAPI getInstance(Context context) {
        if (instance == null) {
            instance = new ContractAddressAPI(context);
        } else {
            // The existing instance is kept and only its context is refreshed to the one passed
            // in.
            instance.context = context;
        }
        return instance;
    }

    public void getContractAddress(APIListener<ContractAddressResp> callback) {
        ContractAddressReq req = new ContractAddressReq();
        // Lists addresses with an empty request; the plain and Lr lists come from separate request
        // types.
        request(req, callback, ContractAddressResp.class);
    }
    public void getContractAddresslianrui(APIListener<ContractAddressLrResp> callback){
        ContractAddressLrReq req = new ContractAddressLrReq();
        // The Lr list request, whose reply is parsed as ContractAddressLrResp.
        request(req,callback, ContractAddressLrResp.class);
    }

    public void createContractAddress(String name, String province, String city, String street, String contact, String phone, int userId, int id, int isDefault, APIListener<CreateContractAddressResp> callback) {
        CreateContractAddressReq req = new CreateContractAddressReq();
        req.name = name;
        req.province = province;
        req.city = city;
        // The street argument is stored in the field named stree.
        req.stree = street;
        req.contact = contact;
        req.phone = phone;
        // isDefault is an int flag, copied unchanged.
        req.isDefault = isDefault;
        request(req, callback, CreateContractAddressResp.class);
    }

    public void createContractAddressLr(int type, String name, String provinceName, String mobile, int provinceId, String cityName, int cityId,
                                        String regionName, int regionId, String address, String email, String fax, int isDefault, APIListener<CreateContractAddressLrResp> callback) {
        // The signature puts provinceName before mobile and provinceId after it, while
        // cityName/cityId and regionName/regionId are adjacent pairs; swapping the two Strings
        // would still compile.
        CreateContractAddressLrReq req = new CreateContractAddressLrReq();
        req.type = type;
        req.name = name;
        req.mobile = mobile;
        req.provinceName = provinceName;
        req.provinceId = provinceId;
        req.cityName = cityName;
        req.cityId = cityId;
        req.regionName = regionName;
        req.regionId = regionId;
        req.address = address;
        req.email = email;
        req.fax = fax;
        req.isDefault = isDefault;
        request(req, callback, CreateContractAddressLrResp.class);
    }

    public void updateContractAdress(String name, String province, String city, String street, String contact, String phone, int userId, int id, int isDefault, APIListener<UpdateContractAddressResp> callback) {
        UpdateContractAdressReq req = new UpdateContractAdressReq();
        req.name = name;
        req.province = province;
        req.city = city;
        req.stree = street;
        req.contact = contact;
        req.phone = phone;
        req.userId = userId;
        // Besides the address fields, userId and id are also copied into the request.
        req.id = id;
        req.isDefault = isDefault;
        request(req, callback, UpdateContractAddressResp.class);
    }
    public void updateContractAdressLr(int id, int type, String name, String provinceName, String mobile, int provinceId, String cityName, int cityId,
                                       String region, int regionId, String address, String email, String fex, int isDefault, APIListener<UpdateContractAddressLrResp> callback) {
        // id comes first, followed by the same argument order as createContractAddressLr.
        UpdateContractAdressLrReq req = new UpdateContractAdressLrReq();
        req.id = id;
        req.type = type;
        req.name = name;
        req.mobile = mobile;
        req.provinceName = provinceName;
        req.provinceId = provinceId;
        req.cityName = cityName;
        req.cityId = cityId;
        // The parameter region maps to regionName and fex to fax; every other argument goes to the
        // field of the same name.
        req.regionName = region;
        req.regionId = regionId;
        req.address = address;
        req.email = email;
        req.fax = fex;
        req.isDefault = isDefault;
        request(req, callback, UpdateContractAddressLrResp.class);
    }

    public void deleteContractAddress(int id,APIListener<DeleteContractAddressResp> callback){
        DeleteContractAddressReq req  = new DeleteContractAddressReq();
        // Only the id is sent; the plain and Lr deletes use separate request and response types.
        req.id = id;
        request(req,callback,DeleteContractAddressResp.class);
    }
    public void deleteContractAddressLr(int id,APIListener<DeleteContractAddressLrResp> callback){
        DeleteContractAddressLrReq req = new DeleteContractAddressLrReq();
        req.id = id;
        request(req, callback, DeleteContractAddressLrResp.class);
    }
    public void setDefaultContractAdress(int id, APIListener<DefaultContractAddressResp> callback) {
        DefaultContractAddressReq req = new DefaultContractAddressReq();
        // Sends only the id; the reply is parsed as DefaultContractAddressResp.
        req.id = id;
        request(req, callback, DefaultContractAddressResp.class);
    }
    public void setDefaultContractLrAdress(int id, APIListener<DefaultContractAddressLrResp> callback) {
        DefaultContractAddressLrReq req = new DefaultContractAddressLrReq();
        // Same shape as setDefaultContractAdress, but with the Lr request and response classes.
        req.id = id;
        request(req, callback, DefaultContractAddressLrResp.class);
    }
    public void getArea(APIListener<GetAreaResp> callback) {
        // Area data is requested with an empty GetAreaReq.
        GetAreaReq req = new GetAreaReq();
        request(req, callback, GetAreaResp.class);
    }


}
