package org.selrivo.net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's client API calls, relative to NetConfiguration.server_api_url. */
public class CallUtils {

	/**
	 * With platform 41 this becomes getAboutUs?platformId=41 under the base URL.
	 */
	public interface getAboutUs {
		@GET("getAboutUs")
		Call<ResponseBody> getCall(@Query("platformId") String platformId);
	}
}
