/*
 * Holds a status, message, result and timestamp, with status compared against the constants in
 * ResponseStatus to classify a reply. The static failed method builds a body whose status marks it
 * as failed.
 */
package com.pelvafen.benminote.network.Model;

public class ResponseBody<T> {

    public String status;
    public String message;
    public T result;
    public String timestamp;

    public ResponseBody() { }

    /**
     * Returns a raw-typed body with status STATUS_FAILED and a fixed message; result and timestamp
     * stay null, so isSuccessful reads false.
     */
    public static ResponseBody failed() {
        ResponseBody responseBody = new ResponseBody();
        responseBody.setStatus(ResponseStatus.STATUS_FAILED);
        responseBody.setMessage("服务异常");
        return responseBody;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public String getTimestamp() {
        return timestamp;
    }

    /**
     * Calls equals on the constant, so a null status reads false here instead of throwing.
     */
    public boolean isSuccessful() {
        return ResponseStatus.STATUS_OK.equals(status);
    }

    /**
     * Like isSuccessful, a null status gives false; only the exact string "401" gives true.
     */
    public boolean isTokenFail(){
        return ResponseStatus.TOKEN_FAIL.equals(status);
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResult(T result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "ResponseBody{" +
                "status='" + status + '\'' +
                ", message='" + message + '\'' +
                ", result='" + result + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }


}
