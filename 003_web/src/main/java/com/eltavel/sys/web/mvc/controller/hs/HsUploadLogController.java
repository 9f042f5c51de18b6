/*
 * Returns a paged list of upload log entries by passing the JSON body to HsUploadLogService and
 * wrapping the resulting IPage in a ResponseData.
 */
package com.eltavel.sys.web.mvc.controller.hs;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.eltavel.sys.api.dto.HsUploadLogDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.HsUploadLogVo;
import com.eltavel.sys.web.service.HsUploadLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/hs/upload/log")
public class HsUploadLogController {

    @Autowired
    private HsUploadLogService hsUploadLogService;

    @RequestMapping("/select")
    public ResponseData hsUploadLogSelect(@RequestBody HsUploadLogDto dto){
        // Unlike the drug controllers, this method applies no tenant and no validation, so the DTO
        // reaches the service exactly as the client sent it.
        IPage<HsUploadLogVo> list = hsUploadLogService.hsUploadLogSelect(dto);
        return ResponseData.success(list);
    }
}
