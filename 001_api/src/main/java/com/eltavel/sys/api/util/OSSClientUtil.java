/*
 * Uploads, downloads and deletes OSS objects through static methods. Their connection settings sit
 * in static fields that Spring fills through this component's instance setters. Each of the four
 * file operations gets a fresh client from client() and shuts it down in a finally block. Uploads
 * share upload(), which names the object by date and random id and returns its key and a presigned
 * URL; download and delete use the configured bucket.
 */
package com.eltavel.sys.api.util;

import com.aliyun.oss.OSS;
import com.aliyun.oss.OSSClientBuilder;
import com.aliyun.oss.model.DeleteObjectsRequest;
import com.aliyun.oss.model.ListObjectsV2Request;
import com.aliyun.oss.model.ListObjectsV2Result;
import com.aliyun.oss.model.OSSObject;
import com.aliyun.oss.model.OSSObjectSummary;
import com.aliyun.oss.model.ObjectMetadata;
import com.eltavel.sys.api.exception.BusinessException;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * 阿里云 OSS 文件上传、下载、删除。
 * 连接参数来自配置 oss.endpoint、oss.access-key-id、oss.access-key-secret、oss.bucket-name，
 * 由本组件的 setter 在启动时写入静态字段，供静态方法使用；未配置时调用会抛 BusinessException。
 */
@Component
public class OSSClientUtil {

    private static final DateTimeFormatter DIR_FORMAT = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /**
     * This is ten years in milliseconds: 10 × 365 × 24 × 3600 × 1000 = 315,360,000,000. The 10L
     * keeps the product in long arithmetic, since it exceeds the int range.
     */
    private static final long URL_VALIDITY = 10L * 365 * 24 * 3600 * 1000;

    /**
     * endpoint and the two keys below are static so the static methods can read them. They stay
     * null until Spring calls the setters, and client() rejects null or blank values.
     */
    private static String endpoint;

    private static String accessKeyId;

    private static String accessKeySecret;

    /**
     * 默认存储空间：下载、删除用它；上传时调用方未给存储空间也用它
     */
    private static String bucketName;

    /**
     * The empty default lets startup succeed when the property is absent. The blank check in
     * client() then reports it at call time.
     */
    @Value("${oss.endpoint:}")
    public void setEndpoint(String value) {
        OSSClientUtil.endpoint = value;
    }

    @Value("${oss.access-key-id:}")
    public void setAccessKeyId(String value) {
        OSSClientUtil.accessKeyId = value;
    }

    @Value("${oss.access-key-secret:}")
    public void setAccessKeySecret(String value) {
        OSSClientUtil.accessKeySecret = value;
    }

    @Value("${oss.bucket-name:}")
    public void setBucketName(String value) {
        OSSClientUtil.bucketName = value;
    }

    /**
     * 上传单个文件到 bucket（为空时用配置的 oss.bucket-name），对象名为 yyyy/MM/dd/随机串.原扩展名。
     * 返回 fileName（对象名）、originalName（原文件名）、url（访问地址）
     */
    public static Map<String, Object> fileUpload(MultipartFile file, String bucket) {
        String targetBucket = StringUtils.isBlank(bucket) ? bucketName : bucket;
        OSS client = client();
        try {
            return upload(client, targetBucket, file);
        } finally {
            // The client is shut down whether upload succeeds or throws, so its resources are
            // released on the error path too.
            client.shutdown();
        }
    }

    /**
     * 上传多个文件，返回 fileNames、originalNames、urls 三个列表（顺序与入参一致）
     */
    public static Map<String, Object> fileUploads(MultipartFile[] files, String bucket) {
        String targetBucket = StringUtils.isBlank(bucket) ? bucketName : bucket;
        List<Object> fileNames = new ArrayList<>();
        List<Object> originalNames = new ArrayList<>();
        List<Object> urls = new ArrayList<>();
        OSS client = client();
        try {
            // An exception on any file ends the loop. Objects already put stay in the bucket, and
            // no result map is returned.
            for (MultipartFile file : files) {
                Map<String, Object> one = upload(client, targetBucket, file);
                fileNames.add(one.get("fileName"));
                originalNames.add(one.get("originalName"));
                urls.add(one.get("url"));
            }
        } finally {
            client.shutdown();
        }
        Map<String, Object> map = new HashMap<>(4);
        map.put("fileNames", fileNames);
        map.put("originalNames", originalNames);
        map.put("urls", urls);
        return map;
    }

    /**
     * 读取配置的存储空间中的对象，返回其全部字节
     */
    public static byte[] downloadLocal(String fileName) {
        if (StringUtils.isBlank(fileName)) {
            throw new BusinessException("文件名不能为空");
        }
        OSS client = client();
        // Try-with-resources closes the object and its stream before the finally shuts the client
        // down. The whole object is read into memory, so its size is bounded only by the heap.
        try (OSSObject object = client.getObject(bucketName, fileName);
             InputStream in = object.getObjectContent()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new BusinessException("文件下载失败：" + e.getMessage());
        } finally {
            client.shutdown();
        }
    }

    /**
     * 删除配置的存储空间中的文件；以 "/" 结尾时删除该目录下的全部对象
     */
    public static void deleteFolder(String fileName) {
        if (StringUtils.isBlank(fileName)) {
            throw new BusinessException("文件名不能为空");
        }
        OSS client = client();
        try {
            // Without a trailing slash, the name is taken as one object key and deleted directly.
            if (!fileName.endsWith("/")) {
                client.deleteObject(bucketName, fileName);
                return;
            }
            // Lists objects by prefix in pages no larger than the SDK's per-request delete limit
            // and deletes each page in quiet mode. It follows the continuation token until the
            // listing is no longer truncated; the first request goes out with a null token.
            String token = null;
            do {
                ListObjectsV2Request request = new ListObjectsV2Request(bucketName).withPrefix(fileName)
                    .withMaxKeys(DeleteObjectsRequest.DELETE_OBJECTS_ONETIME_LIMIT).withContinuationToken(token);
                ListObjectsV2Result result = client.listObjectsV2(request);
                List<String> keys = new ArrayList<>();
                for (OSSObjectSummary summary : result.getObjectSummaries()) {
                    keys.add(summary.getKey());
                }
                // An empty page, such as a prefix with no objects, sends no delete request.
                if (!keys.isEmpty()) {
                    client.deleteObjects(new DeleteObjectsRequest(bucketName).withKeys(keys).withQuiet(true));
                }
                token = result.isTruncated() ? result.getNextContinuationToken() : null;
            } while (token != null);
        } finally {
            client.shutdown();
        }
    }

    private static Map<String, Object> upload(OSS client, String bucket, MultipartFile file) {
        if (file == null || file.isEmpty()) {
            throw new BusinessException("上传文件不能为空");
        }
        String originalName = file.getOriginalFilename();
        String ext = "";
        // The extension runs from the last dot and includes it: "scan.tar.gz" gives ".gz", and a
        // name without a dot gives none.
        if (originalName != null && originalName.lastIndexOf('.') >= 0) {
            ext = originalName.substring(originalName.lastIndexOf('.'));
        }
        // The key has the form yyyy/MM/dd/<32 hex characters of a hyphen-free UUID><extension>.
        // The date comes from the server's default time zone.
        String key = LocalDate.now().format(DIR_FORMAT) + "/" + UUID.randomUUID().toString().replace("-", "") + ext;
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentLength(file.getSize());
        if (file.getContentType() != null) {
            metadata.setContentType(file.getContentType());
        }
        try (InputStream in = file.getInputStream()) {
            client.putObject(bucket, key, in, metadata);
        } catch (IOException e) {
            throw new BusinessException("文件上传失败：" + e.getMessage());
        }
        Map<String, Object> map = new HashMap<>(4);
        map.put("fileName", key);
        map.put("originalName", originalName);
        // 访问地址由 SDK 按其访问该 endpoint 的方式生成（带签名，URL_VALIDITY 内有效）
        map.put("url", client.generatePresignedUrl(bucket, key, new Date(System.currentTimeMillis() + URL_VALIDITY)).toString());
        return map;
    }

    /**
     * Each call builds a new client, so every caller must shut down the one it gets. Only endpoint
     * and the two keys are validated here.
     */
    private static OSS client() {
        if (StringUtils.isBlank(endpoint) || StringUtils.isBlank(accessKeyId) || StringUtils.isBlank(accessKeySecret)) {
            throw new BusinessException("OSS 未配置：请设置 oss.endpoint、oss.access-key-id、oss.access-key-secret");
        }
        return new OSSClientBuilder().build(endpoint, accessKeyId, accessKeySecret);
    }
}
