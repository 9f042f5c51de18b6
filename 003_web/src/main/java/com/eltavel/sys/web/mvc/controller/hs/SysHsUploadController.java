/*
 * Two endpoints pass a SysEasyEntity body on to SysHsUploadService: one uploads drug-sale data to
 * medical insurance, and one re-uploads peritoneal-dialysis trace codes. Each is tagged with
 * @UserOptLogger and its own operation label. They return an empty success only when the service
 * call returns normally.
 */
package com.eltavel.sys.web.mvc.controller.hs;

import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.service.SysHsUploadService;

import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/sysToHs")
public class SysHsUploadController {
    private static final Logger log = LoggerFactory.getLogger(SysHsUploadController.class);

    @Autowired
    private SysHsUploadService sysHsUploadService;

    /**
     * No HTTP method is restricted here. The body is JSON.
     */
    @RequestMapping("/goodSale")
    @UserOptLogger(operation = "药品销售上传医保数据")
    public ResponseData goodSale(@RequestBody SysEasyEntity entity) {
        // Any exception thrown by the service propagates, so the success on the next line is
        // reached only after the upload call completes.
        this.sysHsUploadService.goodSale(entity);
        return ResponseData.success();
    }

    @RequestMapping("/goodSale/again")
    @UserOptLogger(operation = "重新上传腹透追溯码")
    @ApiOperation("重新上传腹透追溯码")
    public ResponseData goodSaleAgain(@RequestBody SysEasyEntity entity) {
        this.sysHsUploadService.goodSaleAgain(entity);
        return ResponseData.success();
    }
}
