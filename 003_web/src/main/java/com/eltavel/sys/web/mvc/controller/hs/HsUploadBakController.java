/*
 * Exposes one lookup: the JSON body is bound to an HsUploadBak that serves as the filter, and the
 * matching rows are returned wrapped in ResponseData. No tenant is stamped here, so filtering
 * rests entirely on the body and the service.
 */
package com.eltavel.sys.web.mvc.controller.hs;

import com.eltavel.sys.api.model.hsUpload.HsUploadBak;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.web.service.HsUploadBakService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/hs/upload/bak")
public class HsUploadBakController {

    @Autowired
    private HsUploadBakService hsUploadBakService;

    /**
     * No method is given, so any HTTP method with a JSON body is accepted.
     */
    @RequestMapping("/select")
    public ResponseData hsUploadBakSelect(@RequestBody HsUploadBak hsUploadBak) {
        List<HsUploadBak> list = hsUploadBakService.hsUploadBakSelect(hsUploadBak);
        return ResponseData.success(list);
    }

}
