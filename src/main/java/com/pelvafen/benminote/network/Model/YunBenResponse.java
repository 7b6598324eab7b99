/*
 * Wraps a nested body with headers and status code fields, and also inherits the status, message,
 * result and timestamp fields of the raw ResponseBody it extends. The inherited isSuccessful
 * checks the outer status field, not body.status.
 */
package com.pelvafen.benminote.network.Model;

import java.util.Map;

public class YunBenResponse<T> extends ResponseBody{
    public Map<String, Object> headers;
    public ResponseBody<T> body;
    public String statusCode;
    public Integer statusCodeValue;

    /**
     * Returns the nested body as a raw ResponseBody, so callers lose the T type of its result.
     */
    public ResponseBody getBody() {
        return body;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public Integer getStatusCodeValue() {
        return statusCodeValue;
    }

    public void setBody(ResponseBody body) {
        this.body = body;
    }

    public void setHeaders(Map<String, Object> headers) {
        this.headers = headers;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusCodeValue(Integer statusCodeValue) {
        this.statusCodeValue = statusCodeValue;
    }

    @Override
    public String toString() {
        // Prints only the four fields declared here; the inherited status, message, result and
        // timestamp are left out.
        return "YunBenResponse{" +
                "headers=" + headers +
                ", body=" + body +
                ", statusCode='" + statusCode + '\'' +
                ", statusCodeValue=" + statusCodeValue +
                '}';
    }
}
