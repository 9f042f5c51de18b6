/*
 * Exposes REST endpoints under /oss that pass single and multiple uploads, downloads and deletions
 * to OSSClientUtil. Each result is wrapped in a ResponseData success with a message.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.util.OSSClientUtil;
import com.eltavel.sys.api.util.ResponseData;

import java.util.Map;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 示例 oss 上传文件
 *
 */
@RestController
@RequestMapping("/oss")
public class OssController {

    /**
     * Both upload endpoints pass this bucket. Download and delete pass only the file name.
     */
    private static final String bucketName = "cdn2019";

    /**
     * 单个文件上传
     */
    @PostMapping("/uploadFile")
    public ResponseData fileUpload(@RequestParam(value = "file") MultipartFile file) {
        Map<String, Object> map = OSSClientUtil.fileUpload(file, bucketName);
        return ResponseData.success(map).msg( "单个文件上传成功");
    }

    /**
     * 多个文件上传
     */
    @PostMapping("/uploadFiles")
    public ResponseData fileUpload(@RequestParam(value = "file") MultipartFile[] file) {
        // Both upload methods are named fileUpload and are told apart by parameter type. The
        // message counts the files, so three files give "3个文件上传成功".
        Map<String, Object> map = OSSClientUtil.fileUploads(file, bucketName);
        return ResponseData.success(map).msg( file.length + "个文件上传成功");
    }

    /**
     * 文件下载
     */
    @GetMapping("/downloadFile")
    public ResponseData downloadFile(String fileName) {
        // The whole file content is returned as a byte array inside the response body rather than
        // streamed.
        byte[] bytes = OSSClientUtil.downloadLocal(fileName);
        return ResponseData.success(bytes).msg("文件下载成功");
    }

    /**
     * 文件删除
     */
    @GetMapping("/romaveFile")
    public ResponseData romaveFile(String fileName) {
        // This endpoint is mapped to GET and passes the name to deleteFolder. The success message
        // is returned whenever that call completes without throwing.
        OSSClientUtil.deleteFolder(fileName);
        return ResponseData.success().msg("文件删除成功");
    }

}
