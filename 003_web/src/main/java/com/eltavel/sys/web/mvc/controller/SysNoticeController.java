/*
 * Creates, lists, fetches the latest of, updates and deletes notices under /sysNotice by
 * delegating to SysNoticeService. Only the two GET queries scope by tenant, taking it from
 * CommonRequest. The write endpoints check the entity with @Valid and forward it unchanged.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.dto.notice.SysNoticeDto;
import com.eltavel.sys.api.model.SysNoticeEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.SysNoticeVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysNoticeService;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 通知管理表 前端控制器
 * </p>
 *
 */
@RestController
@RequestMapping("/sysNotice")
public class SysNoticeController {

    @Autowired
    private SysNoticeService sysNoticeService;
    @Autowired
    private CommonRequest commonRequest;

    /**
     * 新增通知管理表
     */
    @RequestMapping(value = "/save")
    public ResponseData sysNoticeSave(@RequestBody @Valid SysNoticeEntity entity) {
        // The entity is saved as sent, with whatever tenant it carries.
        sysNoticeService.sysNoticeSave(entity);
        return ResponseData.success().save();
    }

    /**
     * 查询通知管理表
     */
    @GetMapping(value = "/select")
    public ResponseData sysNoticeSelect(SysNoticeDto dto) {
        // Query parameters bind to the DTO, and then the tenant is replaced with that of the
        // current request.
        dto.setTenantId(commonRequest.getTenant());
        List<SysNoticeVo> list = sysNoticeService.sysNoticeSelect(dto);
        return ResponseData.success(list);
    }

    /**
     * 查询通知管理表最新一条
     */
    @GetMapping(value = "/select/last")
    public ResponseData sysNoticeSelectLast(SysNoticeDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        // Returns a single VO rather than a list; choosing which notice is the latest happens in
        // the service.
        SysNoticeVo vo = sysNoticeService.sysNoticeSelectLast(dto);
        return ResponseData.success(vo);
    }
    /**
     * 修改通知管理表
     */
    @RequestMapping(value = "/update")
    public ResponseData sysNoticeUpdate(@RequestBody @Valid SysNoticeEntity entity) {
        // As in save, no tenant or user fields are stamped before the update.
        sysNoticeService.sysNoticeUpdate(entity);
        return ResponseData.success().update();
    }
    /**
     * 删除通知管理表
     */
    @RequestMapping(value = "/delete")
    public ResponseData sysNoticeDelete(@RequestBody @Valid SysNoticeEntity entity) {
        // Delete takes the whole entity in the body rather than just an id, so its validation
        // constraints must pass even to delete.
        sysNoticeService.sysNoticeDelete(entity);
        return ResponseData.success().delete();
    }

}
