/*
 * Logs in over HTTP on a background thread and reports one result string to a callback.
 * StartRequest stores the callback and starts an AsyncTask, whose doInBackground sends the token
 * to a login endpoint with redirects turned off. On a 302 it looks for the ACSID cookie that the
 * shared client stored, then fetches the server path and passes the first line of the body to the
 * callback. Any other status, a missing cookie, an empty body or an exception reports
 * RESULT_UNKNOWN instead. The callback runs on the background thread, not the UI thread.
 */
package com.synoza.Auth;

import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;

public class HttpRequest
{
	/**
	 * One client serves both requests, so the cookie store filled by the login response is sent
	 * again with the second request.
	 */
	private DefaultHttpClient httpClient;
	private HttpRequestCallback endCallback;
	public static final String RESULT_FAIL = "FAIL";
	/**
	 * The only result this class produces itself; any other string the callback gets is the
	 * server's own first line.
	 */
	public static final String RESULT_UNKNOWN = "UNKNOWN";
	public static final String RESULT_NOTAUTH = "NOTAUTH";
	public static final String RESULT_BONUS = "BONUS";
	
	public HttpRequest()
	{
		httpClient = new DefaultHttpClient();
		endCallback = null;
	}
	
	/**
	 * Each call replaces the stored callback and starts a new task on the same client and cookie
	 * store.
	 */
	public void StartRequest(String token, HttpRequestCallback callback)
	{
		endCallback = callback;
		new GetCookieTask().execute(token);
	}

	public interface HttpRequestCallback
	{
		public void Event(String str);
	}
	
	private class GetCookieTask extends AsyncTask<String, String, Void>
	{

	   @Override
	    protected Void doInBackground(String... params)
	    {
	    	HttpGet httpGet;
	    	// The base URL comes from a system property with a fixed default, and the same base is
	    	// used for both requests.
	    	String url = System.getProperty("crazymonkey.auth.url", "https://auth.example");
	    	try 
	    	{
		        // With redirects off, the 302 from the login comes back to this code instead of
		        // being followed, so the cookie it sets can be checked.
		        httpClient.getParams().setBooleanParameter("http.protocol.handle-redirects",false);
				
		    	// Example: with base B and token T the request goes to
		    	// B/_ah/login?continue=B/server&auth=T.
		    	httpGet = new HttpGet(
		    			url + "/_ah/login?continue=" + url + "/server&auth=" + params[0]);
		    	
		    	HttpResponse response = httpClient.execute(httpGet);
		    	
		    	// Only a 302 counts as a successful login.
		    	if (response.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY)
		    	{
		    		// releases the client's connection for the second request
		    		response.getEntity().consumeContent();
			        //get the cookie
			        List<Cookie> cookies = httpClient.getCookieStore().getCookies();
		        	
			        // only the first ACSID cookie is used; without one the login failed
			        for (Cookie c : cookies) 
			        {
			        	if (!c.getName().equalsIgnoreCase("ACSID"))
			        		continue;

			        	httpGet = new HttpGet(url + "/server");
					    	
			        	response = httpClient.execute(httpGet);
			            BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			            String line = in.readLine();
			            // releases the connection for the next request on this client
			            in.close();
			            
			            // readLine returns null when the body is empty, which is reported as
			            // RESULT_UNKNOWN.
			            if (line != null)
			            {
			            	endCallback.Event(line);
			            }
			            else
			            	endCallback.Event(RESULT_UNKNOWN);
			            
			            return null;
			        }
			        // Reached only when the loop found no ACSID cookie.
			        endCallback.Event(RESULT_UNKNOWN);
		    	}
		    	else
		    		endCallback.Event(RESULT_UNKNOWN);
	    	
	    	}
	    	catch (Exception e)
	    	{
	    		// Network errors and a response without an entity both end up here as
	    		// RESULT_UNKNOWN.
	    		endCallback.Event(RESULT_UNKNOWN);
	    	}
	    	
	        return null;
	    }

	  }
}
