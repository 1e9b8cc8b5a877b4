/*
 * Shows an about-us screen with a back button, the app version name and a list of entries fetched
 * from the server. init wires the views, sends one request tagged with type 1 and shows the
 * waiting overlay. The handler later hides the overlay, checks the reply, appends entries to
 * arrItems and refreshes the adapter. arrItems is the one list read by both the adapter and the
 * click listener, so a clicked position indexes the same entry that was drawn. Tapping an entry
 * opens its toUrl in one of two web view activities, chosen by its host.
 */
package com.elvorio.wsy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvorio.wsy.items.UsDetailItem;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.selrivo.ConfigInfo;
import org.selrivo.net.CallUtils;
import org.selrivo.net.NetConfiguration;
import org.selrivo.net.RetrofitUtils;

/**
 * ClassName: AboutUsActivity
 * Description: 关于我们
 */
public class AboutUsActivity extends UIBaseActivity {

	private ListView listView;
	private MyAdapter adapter;

	/**
	 * Created empty in init and added to only in the handler's type 1 branch; getCount reads its
	 * size, so the list shows no rows until the reply arrives.
	 */
	private List<UsDetailItem> arrItems;
	private TextView versionCodeTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about_us);
		
		init();
	}

	private void init() {
		// waitingBox is not declared in this class; bringing it to front makes the overlay draw
		// above the list, and it stays hidden until the request is sent.
		waitingBox = (RelativeLayout) findViewById(R.id.section_progress);
		waitingBox.bringToFront();
		waitingBox.setVisibility(View.GONE);
		
		// Must exist before the adapter is attached below, since the list view calls getCount on
		// it as soon as it lays out rows.
		arrItems = new ArrayList<UsDetailItem>();
		
		findViewById(R.id.btnBack).setOnClickListener(this);
		TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvTitle.setText(R.string.label_about_us);
		versionCodeTextView = (TextView) findViewById(R.id.version_code_aboutus_tv);
		// Concatenating with an empty string turns whatever getVersionName returns into a String,
		// so a null result would display as the text null.
		versionCodeTextView.setText(Utils.getVersionName(this) + "");
		
		listView = (ListView) findViewById(R.id.detail_us_lv);
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String linkPath = arrItems.get(position).toUrl;
				// scheme and host of the shop site, e.g. "https://host"
				String http_info = "https://www.app-server.example/weixinpl/mshop/".split("/")[0] + "//"
						+ "https://www.app-server.example/weixinpl/mshop/".split("/")[2];
				Intent it = null;
				if (linkPath.startsWith(http_info)){
					it = new Intent(mContext, WebviewTabPageActivity.class);
					it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					it.putExtra(GlobalConst.WEB_IF_NOHOME, true);
					it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
				}else{
					it = new Intent(mContext, webviewActivity.class);
					it.putExtra(GlobalConst.WEB_LOAD_URL, linkPath);
					it.putExtra(GlobalConst.WEB_IF_HIDE_TOPRIGHT_ALL, true);
				}
				startActivity(it);
				
			}
		});
		
		CallUtils.getAboutUs aboutUsApi = RetrofitUtils.createApi(AboutUsActivity.this, CallUtils.getAboutUs.class);
		// Request id 1 comes back as the message's type field and selects case 1 in the handler;
		// the overlay shown next is hidden there on every outcome.
		RetrofitUtils.Request(mContext, 1, aboutUsApi.getCall(ConfigInfo.platformId), handler);
		showWaitingView();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;

		default:
			break;
		}
	}
	
	private class MyAdapter extends BaseAdapter{

		LayoutInflater mInflater = (LayoutInflater) getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		@Override
		public int getCount() {
			return arrItems.size();
		}

		@Override
		public UsDetailItem getItem(int position) {
			return arrItems.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			UsDetailItem item = getItem(position);
			ViewHolder holder;
			// A row is inflated only when no recycled view is passed in; the holder is kept in the
			// view's tag and autoSize runs once per inflated row, so recycled rows are rebound
			// without another lookup or rescale.
			if(convertView == null){
				convertView = mInflater.inflate(R.layout.list_item_aboutusdetailes, null);
				holder = new ViewHolder();
				holder.name = (TextView) convertView.findViewById(R.id.name_aboutusdetail_tv);
				convertView.setTag(holder);
				AutoUtils.autoSize(convertView);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.name.setText(item.title + "");
			return convertView;
		}

	}
	
	private class ViewHolder{
		TextView name;
	}
	
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Nothing runs when mContext is null; otherwise the overlay is hidden first, so it
			// goes away on errors too.
			if (mContext != null) {
				hideWaitingView();
				int type = msg.getData().getInt("type");
				int exception = msg.getData().getInt("state");
				String content = msg.getData().getString("content");
				JSONObject jsContentObj = null;
				int ifError = NetConfiguration.NET_RESULT_OK;
				// A server-error state skips parsing; any other state tries to parse content, and
				// any exception while parsing marks the reply as a content error.
				if(exception == NetConfiguration.NET_RESULT_ERROR_SERVER) {
					ifError = NetConfiguration.NET_RESULT_ERROR_SERVER;
				}else{
					try {
						jsContentObj = new JSONObject(content);
						if(jsContentObj != null){
							ifError = NetConfiguration.NET_RESULT_OK;
						}else{
							ifError = NetConfiguration.NET_RESULT_ERROR_CONTENT;
						}
					}catch(Exception e){
						ifError = NetConfiguration.NET_RESULT_ERROR_CONTENT;
					}
				}
				if(ifError == NetConfiguration.NET_RESULT_ERROR_SERVER){
					Toast.makeText(mContext, R.string.error_msg_network, Toast.LENGTH_SHORT).show();
				}else if(ifError == NetConfiguration.NET_RESULT_ERROR_CONTENT){
					Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
				}else{
					// Only type 1 is handled; a valid reply with any other type changes nothing.
					switch (type) {
						case 1 :
							try{
								String result = jsContentObj.getString(GlobalConst._STATUS);
								// The result field is compared as a string with "1"; a missing
								// result field or aboutUsList array throws JSONException and ends
								// in the catch below.
								if(result != null && result.equals(GlobalConst.RESULT_OK)){
									JSONArray aboutusList = jsContentObj.getJSONArray("aboutUsList");
									int len = aboutusList.length();
									// Each array element becomes one UsDetailItem appended to
									// arrItems, and the adapter is notified once after the loop;
									// an array of three objects adds three rows.
									for(int i = 0 ; i < len ; i ++){
										JSONObject subJsObj = aboutusList.getJSONObject(i);
										UsDetailItem item = new UsDetailItem();
										item.setPropertys(subJsObj);
										arrItems.add(item);
									}
									adapter.notifyDataSetChanged();
								}else{
									// On a non-OK result the server's msg text is shown as given;
									// if msg is absent, the catch shows the generic content error
									// instead.
									String msgContent = jsContentObj.getString(GlobalConst._MSG);
									Toast.makeText(mContext, msgContent, Toast.LENGTH_SHORT).show();
								}
							}catch(JSONException e){
								Toast.makeText(mContext, R.string.error_msg_content, Toast.LENGTH_SHORT).show();
								e.printStackTrace();
							}
							break;
					}
				}
			}
		}
    };
}
