/*
 * Turns a Retrofit response body into an XResult by reading it as text, parsing it with org.json
 * and copying each known field.
 */
package com.elnorio.dianchiyisheng.net;

import com.elnorio.dianchiyisheng.model.XResult;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

public class AResultResponseBodyConverter implements Converter<ResponseBody, XResult> {

  @Override
  public XResult convert(ResponseBody value) throws IOException {
    try {
      String reStr = value.string();
      JSONObject object = new JSONObject();
      try {
        object = new JSONObject(reStr);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      XResult reVo = new XResult();
      reVo.errorCode = object.optString("errorCode");
      reVo.errorMsg = object.optString("errorMsg");
      reVo.errorStack = object.optString("errorStack");
      reVo.returnCode = object.optString("returnCode");
      reVo.success = object.optBoolean("success");
      reVo.timeOut = object.optBoolean("timeOut");
      reVo.result = object.optString("result");
      reVo.err_msg = object.optString("err_msg");
      reVo.err_no = object.optString("err_no");
      return reVo;
    } finally {
      value.close();
    }
  }
}
