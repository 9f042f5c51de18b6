/*
 * Serves paged queries and print requests for pharmacy shelves. Both endpoints take a validated
 * SysShelfPharmacyDto, stamp it with the current tenant and forward it to SysShelfPharmacyService.
 * Print also records who made the request by copying the logged-in user's id and name onto the
 * DTO.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.eltavel.sys.api.dto.shelf.SysShelfPharmacyDto;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.shelf.SysShelfPharmacyVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysShelfPharmacyService;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 货架
 */
@RestController
@RequestMapping("/sys/shelf/pharmacy")
public class SysShelfPharmacyController {
    @Autowired
    private SysShelfPharmacyService sysShelfPharmacyService;
    @Autowired
    private CommonRequest commonRequest;

    /***
     * 分页查询药房货架
     */
    @RequestMapping("/select")
    public ResponseData sysShelfPharmacySelect(@RequestBody @Valid SysShelfPharmacyDto dto){
        dto.setTenantId(commonRequest.getTenant());
        // No separate Page object is passed, so the service builds the returned page from the DTO
        // alone.
        IPage<SysShelfPharmacyVo> list = sysShelfPharmacyService.sysShelfPharmacySelect(dto);
        return ResponseData.success(list);
    }

    @RequestMapping("/print")
    public ResponseData sysShelfPharmacyPrint(@RequestBody @Valid SysShelfPharmacyDto dto){
        // The user is read first because print stores the creator's id, converted to a string, and
        // the user name on the DTO before delegating.
        SysUserEntity userInfo = commonRequest.getUserInfo();
        dto.setTenantId(commonRequest.getTenant());
        dto.setCreateId(userInfo.getId().toString());
        dto.setCreateName(userInfo.getUserName());
        sysShelfPharmacyService.sysShelfPharmacyPrint(dto);
        return ResponseData.success();
    }
}
