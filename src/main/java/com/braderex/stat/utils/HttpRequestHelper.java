/*
 * Sends one HTTP request described by an UploadPackage and reports the outcome back to that same
 * package. upload builds the URL, opens a connection with the package's timeout through
 * openConnection, then sets the method and any body through setConnectionParametersForRequest
 * before reading the status. A 200 response is read line by line and passed to deliverResponse.
 * Any other status, or any exception along the way, goes to deliverError, and the connection is
 * disconnected whenever one was opened.
 */
package com.braderex.stat.utils;

import com.braderex.stat.upload.UploadPackage;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * @Description: SDK网络请求辅助类
 */
public class HttpRequestHelper {

    private static HttpURLConnection openConnection(UploadPackage up, URL url)
            throws IOException {

        HttpURLConnection connection = createConnection(url);

        // The same value is used for both the connect and the read timeout, in milliseconds as
        // HttpURLConnection expects.
        int timeoutTime = up.getTimeoutTime();

        connection.setConnectTimeout(timeoutTime);

        connection.setReadTimeout(timeoutTime);

        // 设置忽略Cash请求数据
        connection.setUseCaches(false);

        connection.setDoInput(true);

        return connection;

    }

    /**
     * @Description Creates the {@link HttpURLConnection} that will be used to
     *              communicate with the server.
     */
    private static HttpURLConnection createConnection(URL url)
            throws IOException {
        return (HttpURLConnection) url.openConnection();
    }

    /**
     *@Description 提交数据
     */
    public static void upload(UploadPackage up) {

        HttpURLConnection connection = null;

        String errMsg = null;

        // Stays 0 if an exception is thrown before a status line is read, so deliverError then
        // receives 0 rather than an HTTP code.
        int responseCode = 0;

        try {

            URL url = new URL(up.getUrl());

            connection = openConnection(up,url);

            setConnectionParametersForRequest(connection, up);

            // This call sends the request, so for POST the body must already have been written by
            // setConnectionParametersForRequest.
            responseCode = connection.getResponseCode();

            if (HttpURLConnection.HTTP_OK == responseCode) {

                StringBuffer sbf = new StringBuffer();

                BufferedReader rd = new BufferedReader(new InputStreamReader(
                        connection.getInputStream()));

                String temp;

                while ((temp = rd.readLine()) != null) {

                    // readLine strips line endings, so a newline is re-appended after each line
                    // and non-empty delivered text ends with one.
                    sbf.append(temp).append("\n");
                }

                rd.close();

                up.deliverResponse(responseCode, sbf.toString());

            } else {

                // Any status other than 200, including other 2xx codes such as 204, is reported as
                // an error with a fixed message.
                up.deliverError(responseCode,"网络请求出错");
            }


        } catch (Exception e) {

             errMsg = e.getMessage();

             up.deliverError(responseCode,errMsg);

        } finally {

             if (connection != null) {
                    connection.disconnect();
             }
        }

    }

    /**
     * @Description 设置网络访问方式及相应参数
     * @param connection
     * @throws IOException
     */
    static void setConnectionParametersForRequest(HttpURLConnection connection,
                                                  UploadPackage up) throws IOException {

        // Only GET and POST are handled; any other value throws IllegalStateException, which
        // upload turns into deliverError with code 0.
        switch (up.getMethod()) {

            case UploadPackage.Method.GET:
                connection.setRequestMethod("GET");
                break;

            case UploadPackage.Method.POST:

                connection.setRequestMethod("POST");

                addBodyIfExists(connection, up);

                break;
            default:
                throw new IllegalStateException("Unknown method type.");
        }
    }

    /**
     * @Description 设置请求体[post method]
     * @param connection
     * @throws IOException
     */
    private static void addBodyIfExists(HttpURLConnection connection,
                                        UploadPackage up) throws IOException {


        byte[] body = up.getBody();

        // A POST with a null body is sent with no output and without the form headers.
        if (body != null) {

            connection.setDoOutput(true);

            connection.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");

            connection.setRequestProperty("Connection", "Keep-Alive");

            connection.setRequestProperty("Charset", "UTF-8");

            // Opening the output stream connects, so setDoOutput and the request properties above
            // must be set before this line.
            DataOutputStream out = new DataOutputStream(connection.getOutputStream());

            out.write(body);

            out.close();

        }
    }

}
