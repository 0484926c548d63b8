/*
 * POSTs a JSON body as UTF-8 (setDoOutput makes the request a POST) and returns the whole response
 * as one string. Any failure, including a status of 400 or more whose getInputStream throws, is
 * logged and gives an empty string.
 */
package com.jalnovel.utils;

import android.util.Log;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class HttpUtils {
    public static String httpPost(String url, JSONObject json) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.toString().getBytes("UTF-8"));
            }
            // The \A delimiter makes next() read the whole stream as one token; an empty body
            // throws NoSuchElementException, which also ends in the empty string.
            return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            Log.e("JalnoVel", "http post failed: " + url, e);
            return "";
        }
    }
}
