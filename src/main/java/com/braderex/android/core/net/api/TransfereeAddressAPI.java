/*
 * Singleton wrapper for managing recipients: listing them, adding, updating, deleting and marking
 * one as default. Each method maps its arguments onto a request object and sends it with the
 * matching response class through the inherited request method. Create and update share the same
 * field mapping, and update, delete and set-default name the recipient by id through
 * transfereesId.
 */
package com.braderex.android.core.net.api;

import android.content.Context;

import com.braderex.android.core.net.api.req.CreateTransfereeReq;
import com.braderex.android.core.net.api.req.DefaultTransfereeReq;
import com.braderex.android.core.net.api.req.DeleteTransfereeReq;
import com.braderex.android.core.net.api.req.TransfereesReq;
import com.braderex.android.core.net.api.req.UpdateTransfereeReq;
import com.braderex.android.core.net.api.resp.CreateTransfereeResp;
import com.braderex.android.core.net.api.resp.DefaultTransfereeResp;
import com.braderex.android.core.net.api.resp.DeleteTransfereeResp;
import com.braderex.android.core.net.api.resp.TransfereesResp;
import com.braderex.android.core.net.api.resp.UpdateTransfereeResp;

public class TransfereeAddressAPI extends BaseAPI {

    public static TransfereeAddressAPI instance;

    private TransfereeAddressAPI(Context context) {
        super(context);
    }

    /**
     * Later calls keep the first instance but replace its context with the one just passed.
     */
    public static TransfereeAddressAPI getInstance(Context context) {
        if (instance == null) {
            instance = new TransfereeAddressAPI(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * 获取收取人信息
     */
    public void getTransferees(APIListener<TransfereesResp> apiListener) {
        // The list call sends an empty TransfereesReq.
        TransfereesReq req = new TransfereesReq();
        request(req, apiListener, TransfereesResp.class);

    }

    /**
     * 添加收件人
     */
    public void createTransferee(int type, String mailPerson, String idCard, String mobile, int isDefault, APIListener<CreateTransfereeResp> apiListener) {

        CreateTransfereeReq req = new CreateTransfereeReq();
        // The arguments are renamed on the way in: mailPerson goes to name, idCard to identityCard
        // and mobile to contact. type and isDefault are ints forwarded without checks.
        req.type = type;
        req.identityCard = idCard;
        req.contact = mobile;
        req.name = mailPerson;
        req.isDefault = isDefault;
        request(req, apiListener, CreateTransfereeResp.class);
    }

    /**
     * 修改收件人
     */
    public void updateTransferee(int id, int type, String mailPerson,
                                 String idCard, String mobile, int isDefault, APIListener<UpdateTransfereeResp> apiListener) {
        UpdateTransfereeReq req = new UpdateTransfereeReq();
        // The recipient id goes into transfereesId. All other fields follow the same mapping as
        // createTransferee.
        req.transfereesId = id;
        req.type = type;
        req.identityCard = idCard;
        req.contact = mobile;
        req.name = mailPerson;
        req.isDefault = isDefault;
        request(req, apiListener, UpdateTransfereeResp.class);
    }

    /**
     * 删除收件人
     */
    public void deleteTransferee(int id, APIListener<DeleteTransfereeResp> apiListener) {
        DeleteTransfereeReq req = new DeleteTransfereeReq();
        // Only the recipient id is sent, through transfereesId.
        req.transfereesId = id;
        request(req, apiListener, DeleteTransfereeResp.class);
    }

    /**
     * 设置为默认地址
     */
    public void setDefaultTransferee(int id, APIListener<DefaultTransfereeResp> apiListener) {
        DefaultTransfereeReq req = new DefaultTransfereeReq();
        // Marks the recipient whose id is sent in transfereesId as the default.
        req.transfereesId = id;
        request(req, apiListener, DefaultTransfereeResp.class);
    }


}
