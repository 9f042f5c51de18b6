/*
 * Looks up upload parameter records by outpatient number and returns them as a typed ResponseData
 * list.
 */
package com.eltavel.sys.web.mvc.controller.hs;

import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.hsUpload.HsUploadParamVo;
import com.eltavel.sys.web.service.HsUploadParamService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/hs/upload/param")
public class HsUploadParamController {

    @Autowired
    private HsUploadParamService hsUploadParamService;

    /**
     * Only GET is mapped here. outpatientNo is a required query parameter, so Spring rejects any
     * request without it before the method runs.
     */
    @GetMapping("/select/by/outpatientNo")
    public ResponseData<List<HsUploadParamVo>> selectByOutpatientNo(@RequestParam("outpatientNo") String outpatientNo){
        // The number is forwarded unchanged, with no tenant attached, and the service's list is
        // returned as it is.
        List<HsUploadParamVo> list =  hsUploadParamService.selectByOutpatientNo(outpatientNo);
        return ResponseData.success(list);
    }


}
