/*
 * Writes an error result as JSON straight to a servlet response. Both public overloads pass into
 * one routine, which sets UTF-8 and cross-origin headers, gets the writer, builds an error result
 * whose data is false, serialises it with fastjson and closes the writer.
 */
package com.eltavel.sys.api.model;

import com.alibaba.fastjson.JSONObject;
import com.eltavel.sys.api.util.ResponseData;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * @desc 安全校验异常返回信息
 */
public class SecurityResult {

    public static void result(HttpServletRequest request, HttpServletResponse response, String code, String codeName) {
        resultSon(request, response, code, codeName, null);
    }

    public static void result(HttpServletRequest request, HttpServletResponse response, String code, String codeName, String errorMsg) {
        resultSon(request, response, code, codeName, errorMsg);
    }

    /**
     * The headers must be set before the writer is obtained, because the servlet container fixes
     * the character encoding when getWriter is first called.
     */
    private static void resultSon(HttpServletRequest request, HttpServletResponse response, String code, String codeName, String errorMsg) {
        response.setCharacterEncoding("UTF-8");
        response.setContentType("text/html;charset=UTF-8");
        // Echoes the request's Origin header and allows credentials, since browsers reject a
        // wildcard origin for credentialed requests.
        response.setHeader("Access-Control-Allow-Origin", request.getHeader("Origin"));
        response.setHeader("Access-Control-Allow-Credentials", "true");
        PrintWriter writer = null;
        writer = catchException(writer, response);//捕获异常
        ResponseData<Object> result = null;
        if (errorMsg != null && !"".equals(errorMsg)) {
            result = ResponseData.error(code, codeName).data(false);
        } else {
            result = ResponseData.error(code, codeName).data(false);
        }
        toStringAndWrite(writer, result);//实体转json，向前端返回
    }

    /**
     * 实体转json，向前端返回
     */
    private static void toStringAndWrite(PrintWriter writer, ResponseData result) {
        String json = JSONObject.toJSONString(result);
        writer.write(json);
        // Closing the writer commits the response, so nothing more can be written to it after this
        // call.
        writer.close();
    }

    /**
     * 捕获异常
     */
    private static PrintWriter catchException(PrintWriter writer, HttpServletResponse response) {
        try {
            writer = response.getWriter();
            return writer;
        } catch (IOException e) {
            e.printStackTrace();
            //实体转json，向前端返回
            ResponseData<Object> result = ResponseData.error(String.valueOf(response.getStatus()), e.getMessage());
            toStringAndWrite(writer, result);//实体转json，向前端返回
            throw new RuntimeException();
        }
    }
}
