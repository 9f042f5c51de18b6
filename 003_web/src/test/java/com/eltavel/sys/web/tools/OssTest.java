/*
 * Exercises the object-storage endpoints end to end and checks three things each time: the JSON
 * reply, the bytes that OssStub holds in bucket "cdn2019", and that the object is gone after
 * removal. upload sends every named file as a multipart part under the single field name "file".
 * The single-file test runs upload, URL fetch, Base64 download and removal on one generated
 * fileName, so each step relies on the one before it. The several-files test removes the objects
 * by their shared folder prefix. The last test checks the refusal messages for a blank name and
 * for zero-length content.
 */
package com.eltavel.sys.web.tools;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.eltavel.stubs.OssStub;
import com.eltavel.sys.web.HttpTestBase;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;

class OssTest extends HttpTestBase {

    /**
     * Prefixes the name, so each uploaded file gets distinct, non-empty UTF-8 bytes that later
     * assertions compare with the stored object.
     */
    private static byte[] content(String name) {
        return ("内容 " + name).getBytes(StandardCharsets.UTF_8);
    }

    /** POSTs each named file as a part "file": its bytes are content(name), or none when empty. */
    private JSONObject upload(String url, boolean empty, String... names) {
        HttpHeaders headers = headers();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        LinkedMultiValueMap<String, Object> parts = new LinkedMultiValueMap<>();
        for (String name : names) {
            // ByteArrayResource has no filename of its own, so the override supplies one, which
            // the test later expects back as originalName. With empty set to true the part carries
            // zero bytes.
            parts.add("file", new ByteArrayResource(empty ? new byte[0] : content(name)) {
                @Override
                public String getFilename() {
                    return name;
                }
            });
        }
        // The body is read as a String and parsed with fastjson, so callers get the whole reply
        // envelope and pick out code, msg or data themselves.
        return JSON.parseObject(rest.exchange(url, HttpMethod.POST, new HttpEntity<>(parts, headers), String.class).getBody());
    }

    @Test
    void fileUploadedDownloadedAndRemoved() throws IOException {
        JSONObject data = upload("/oss/uploadFile", false, "处方.txt").getJSONObject("data");
        String fileName = data.getString("fileName");
        // The stored key must be folders of four, two and two digits, then 32 lowercase hex
        // characters, keeping the original .txt extension.
        assertThat(fileName).matches("\\d{4}/\\d{2}/\\d{2}/[0-9a-f]{32}\\.txt");
        assertThat(data.getString("originalName")).isEqualTo("处方.txt");
        assertThat(OssStub.object("cdn2019", fileName)).isEqualTo(content("处方.txt"));
        // The returned url is opened directly, so it must serve the same bytes that the stub holds
        // under fileName.
        try (InputStream in = new URL(data.getString("url")).openStream()) {
            assertThat(in.readAllBytes()).isEqualTo(content("处方.txt"));
        }

        JSONObject download = get("/oss/downloadFile?fileName=" + fileName);
        assertThat(download).containsEntry("code", "200");
        // The download reply carries the content as Base64 text, and decoding it must give exactly
        // the stored object.
        assertThat(Base64.getDecoder().decode(download.getString("data"))).isEqualTo(OssStub.object("cdn2019", fileName));

        assertThat(get("/oss/romaveFile?fileName=" + fileName)).containsEntry("code", "200");
        assertThat(OssStub.object("cdn2019", fileName)).isNull();
        // After removal, a second download is expected to fail with HTTP status 500 instead of a
        // JSON error code.
        assertThat(rest.getForEntity("/oss/downloadFile?fileName=" + fileName, String.class).getStatusCodeValue()).isEqualTo(500);
    }

    @Test
    void severalFilesUploadedAndTheirFolderRemoved() {
        JSONObject answer = upload("/oss/uploadFiles", false, "a.pdf", "b.png");
        assertThat(answer.getString("msg")).isEqualTo("2个文件上传成功");
        String first = answer.getJSONObject("data").getJSONArray("fileNames").getString(0);
        String second = answer.getJSONObject("data").getJSONArray("fileNames").getString(1);
        assertThat(answer.getJSONObject("data").getJSONArray("originalNames")).containsExactly("a.pdf", "b.png");
        assertThat(OssStub.object("cdn2019", second)).isEqualTo(content("b.png"));

        // Keeps the first key up to and including its last slash. Removing that prefix must delete
        // both objects, so both keys are expected to sit in the same folder.
        String folder = first.substring(0, first.lastIndexOf('/') + 1);
        assertThat(get("/oss/romaveFile?fileName=" + folder)).containsEntry("code", "200");
        assertThat(OssStub.object("cdn2019", first)).isNull();
        assertThat(OssStub.object("cdn2019", second)).isNull();
    }

    @Test
    void emptyNamesAndFilesRefused() {
        // A blank fileName parameter and a missing one both give the same refusal message.
        assertThat(get("/oss/downloadFile?fileName=")).containsEntry("msg", "文件名不能为空");
        assertThat(get("/oss/romaveFile")).containsEntry("msg", "文件名不能为空");
        assertThat(upload("/oss/uploadFile", true, "空.txt")).containsEntry("msg", "上传文件不能为空");
    }
}
