/*
 * Performs blocking HTTP requests with HttpURLConnection and wraps each outcome in a c_2 response
 * object. The first a method takes a request object of type b, applies its values to the
 * connection, writes any body, and reads the status, message, headers and body text. The map-based
 * a method turns params into a URL-encoded query string, builds a request from the URL, headers
 * and two 5000 values, and sends it through the first method. Failures do not propagate as
 * exceptions; they come back as a c_2 built from the exception and its message.
 */
package com.meizu.cloud.pushsdk.g;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class a {

  public static c_2 a(b request){
    // A null request returns null rather than an error response.
    if(request == null)
      return null;
    HttpURLConnection urlConnection = null;
    DataOutputStream outputStream = null;
    BufferedInputStream bufferedInputStream = null;

    try {
      URL url = new URL(request.j());
      urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setRequestMethod(request.h());
      // A zero value from these getters leaves the connection's own default in place.
      if(request.b() != 0){
        urlConnection.setConnectTimeout(request.b());
      }
      if(request.g() != 0){
        urlConnection.setReadTimeout(request.g());
      }
      if(request.a() !=0){
        urlConnection.setChunkedStreamingMode(request.a());
      }
      if(request.e() !=0){
        urlConnection.setFixedLengthStreamingMode(request.e());
      }
      urlConnection.setUseCaches(request.k());
      urlConnection.setDoInput(request.c());
      urlConnection.setDoOutput(request.d());
      if(request.i() != null){
        for(HashMap.Entry<String,String> items:request.i().entrySet()){
          urlConnection.setRequestProperty(items.getKey(), items.getValue());
        }
      }
      // The body is written only when present, before getResponseCode, because that call sends the
      // request.
      if(request.f() != null){
        outputStream = new DataOutputStream(urlConnection.getOutputStream());
        outputStream.write(request.f());
        outputStream.flush();
      }
      // Only exactly 200 reads the input stream, so codes such as 201 or 204 go through the
      // error-stream branch.
      int statusCode = urlConnection.getResponseCode();
      // non-200 responses are read from the error stream
      if(statusCode == HttpURLConnection.HTTP_OK){
        bufferedInputStream = new BufferedInputStream(urlConnection.getInputStream());
      }else{
        InputStream errorStream = urlConnection.getErrorStream();
        // getErrorStream can return null, and an empty stream is used then, so the body reads as
        // "".
        bufferedInputStream = new BufferedInputStream(errorStream != null ? errorStream : new ByteArrayInputStream(new byte[0]));
      }
      String response = a(bufferedInputStream);
      c_2 httpResponse = new c_2.b()
          .a(request)
          .a(statusCode)
          .b(urlConnection.getResponseMessage())
          .a(response)
          .a(urlConnection.getHeaderFields())
          .a();
      return httpResponse;
    } catch (Exception e) {
      e.printStackTrace();
      // Any exception, including the RuntimeException from the body reader, ends here and comes
      // back as a c_2 built from the exception and its message.
      return new c_2.b()
          .a(e)
          .b(e.getMessage())
          .a();
    }finally {
      // The connection is disconnected before the streams are closed, and close failures are only
      // printed.
      if(urlConnection != null){
        urlConnection.disconnect();
      }
      try {
        if(outputStream != null){
          outputStream.close();
        }
        if(bufferedInputStream != null){
          bufferedInputStream.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  public static c_2 a(String url, HashMap<String,String> header, HashMap<String,String> params){

    if(params != null){
        StringBuilder sb = new StringBuilder();
        for(Map.Entry<String,String> entry :params.entrySet()){
          sb.append(encode(entry.getKey())).append("=").append(encode(entry.getValue())).append("&");
        }
        // drops the trailing "&", or the "?" when there are no params
        String fullUrl = url + "?" + sb.toString();
        // For params {k: "a b"}, "u?k=a%20b&" becomes "u?k=a%20b". For an empty map, "u?" becomes
        // "u".
        url = fullUrl.substring(0, fullUrl.length()-1);
    }


    b request = new b.b_2(url)
        .a(5000)
        .b(5000)
        .a(header)
        .a();
    return a(request);
  }

  private static String a(InputStream responseStream) {
    BufferedReader reader = null;
    StringBuilder response = new StringBuilder();
    String line = null;
    try {
      reader = new BufferedReader(new InputStreamReader(responseStream));
      // Lines are joined with no separator, so the body "a\nb" reads as "ab". The platform default
      // charset is used.
      while ((line = reader.readLine()) != null) {
        response.append(line);
      }
    } catch (IOException e) {
      e.printStackTrace();
      throw new RuntimeException(e);
    }
    return response.toString();
  }

  private static String encode(String s) {
    if (s == null) {
      return "";
    }
    try {
      // URLEncoder writes spaces as "+", which are then turned into %20. A literal plus was
      // already encoded as %2B, so it is not affected.
      return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    } catch (UnsupportedEncodingException e) {
      return s;
    }
  }

}
