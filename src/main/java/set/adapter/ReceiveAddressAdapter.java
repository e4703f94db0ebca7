/*
 * Lists shipping addresses in a BaseAdapter, reusing row views through a holder stored in each
 * view's tag. Each row shows the name, the phone, a joined address string and a checkbox that
 * reads either default address or set as default. Taps on that checkbox and on the update and
 * delete buttons go to the callback passed to the constructor. The adapter keeps a reference to
 * the caller's list, so it shows whatever the list holds at the next refresh.
 */
package set.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.braderex.com.module_mine.R;

import com.braderex.app.lib.common.module.mine.bean.AddressBean;

import java.util.ArrayList;

/**
 * 收货地址adapter
 */
public class ReceiveAddressAdapter extends BaseAdapter {
	/**
	 * This is the caller's own list, not a copy.
	 */
	private ArrayList<AddressBean> addresses;
	private Context context;
	private int index;
	private ClickAddressItemBtnCallBack callBack;
	private ImageView imageView;

	public ReceiveAddressAdapter(Context context, ArrayList<AddressBean> addresses,
                                 ClickAddressItemBtnCallBack callBack) {
		this.context = context;
		this.addresses = addresses;
		this.callBack = callBack;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHoldel holder = null;

		// A new row is inflated and its views are looked up once, then cached in the tag; a reused
		// row takes its holder back from the tag.
		if (convertView == null) {
			convertView = View
					.inflate(context, R.layout.layout_module_mine_receive_address_item2,
							null);
			holder = new ViewHoldel();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_receive_username);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.tv_receive_usermoblie);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tv_receive_useraddress);
			holder.defaultCheck = (CheckBox) convertView
					.findViewById(R.id.cb_default);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.bt_address_delete);
			holder.updateButton = (Button) convertView
					.findViewById(R.id.bt_address_update);
			convertView.setTag(holder);
		} else {
			holder = (ViewHoldel) convertView.getTag();
		}

		final AddressBean address = addresses.get(position);
		// Any isdefault value other than 1 counts as not default. Text, checked state and color
		// are set in both branches because recycled rows would otherwise keep the old values.
		if (address.getIsdefault() != 1) {
			holder.defaultCheck.setText("设为默认");
			holder.defaultCheck.setChecked(false);
			holder.defaultCheck.setTextColor(context.getResources().getColor(R.color.textColor));

		} else {
			holder.defaultCheck.setText("默认地址");
			holder.defaultCheck.setChecked(true);
			holder.defaultCheck.setTextColor(context.getResources().getColor(R.color.orange));

		}
		holder.nameView.setText(address.getName());
		String provice = address.getProvince();
		String city = address.getCity();
		String street = address.getStreet();
		// A null province, city or street becomes empty before the parts are joined with no
		// separator. For example, province A, city B, a null street and detailed address D give
		// "ABD".
		provice = provice==null?"":provice;
		city = city==null?"":city;
		street = street==null?"":street;
		holder.addressView.setText(provice+city+street
				+ address.getDetailedAddress());
		holder.phoneView.setText(address.getPhone());

		// The listeners are reassigned on every bind, so a recycled row reports its current
		// address. The checkbox's look is reset from isdefault on the next bind.
		holder.defaultCheck.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				callBack.onSetDefault(address);

			}
		});
		holder.updateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.onUpdate(address);
			}
		});
		holder.deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.onDelete(address);
			}
		});
		return convertView;
	}

	/**
	 * Filled once per inflated row and reused for the life of that view.
	 */
	class ViewHoldel {
		TextView nameView;
		TextView phoneView;
		TextView addressView;
		CheckBox defaultCheck;
		Button deleteButton;
		Button updateButton;
	}

	/**
	 * Receives the address whose set-default, update or delete control was tapped.
	 */
	public interface ClickAddressItemBtnCallBack {
		public void onSetDefault(AddressBean bean);

		public void onUpdate(AddressBean bean);

		public void onDelete(AddressBean bean);
	}

}
