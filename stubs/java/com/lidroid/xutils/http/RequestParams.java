/*
 * Stand-in for xUtils 2's RequestParams (not served by any registry): body parameters of a
 * POST, sent as multipart/form-data when any of them is a file, else as a UTF-8 form.
 */
package com.lidroid.xutils.http;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Only body parameters here; xUtils' RequestParams also takes query-string parameters and headers.
 */
public class RequestParams {
    private final List<Map.Entry<String, Object>> params = new ArrayList<>();

    public void addBodyParameter(String name, String value) {
        params.add(new AbstractMap.SimpleEntry<String, Object>(name, value));
    }

    public void addBodyParameter(String name, File file) {
        params.add(new AbstractMap.SimpleEntry<String, Object>(name, file));
    }

    /** Sets the request's Content-Type and writes the parameters as its body. */
    public void writeTo(HttpURLConnection connection) throws IOException {
        boolean multipart = false;
        for (Map.Entry<String, Object> param : params) {
            multipart |= param.getValue() instanceof File;
        }
        connection.setDoOutput(true);
        if (!multipart) {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, Object> param : params) {
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
            }
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            return;
        }
        String boundary = UUID.randomUUID().toString();
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        try (OutputStream out = connection.getOutputStream()) {
            for (Map.Entry<String, Object> param : params) {
                String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param.getKey() + "\"";
                if (param.getValue() instanceof File) {
                    File file = (File) param.getValue();
                    head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n";
                    out.write(head.getBytes(StandardCharsets.UTF_8));
                    Files.copy(file.toPath(), out);
                } else {
                    head += "\r\n\r\n" + param.getValue();
                    out.write(head.getBytes(StandardCharsets.UTF_8));
                }
                out.write("\r\n".getBytes(StandardCharsets.UTF_8));
            }
            out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        }
    }
}
