/*
 * REST handlers for system parameter settings. Each handler takes a request body or query-bound
 * object, usually writes the caller's tenant (and for the /sysParam writes, user id and name) from
 * CommonRequest onto it, passes it to SysParamService and wraps the result in ResponseData. The
 * /sysParam endpoints carry UserOptLogger operation labels. The /sys/param write endpoints
 * validate their body with @Valid.
 */
package com.eltavel.sys.web.mvc.controller;

import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.sysParam.GetSysParamPageDto;
import com.eltavel.sys.api.model.SysParamEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.SysParamVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysParamService;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SysParamController {

    @Autowired
    private SysParamService sysParamService;

    /**
     * Per-request source of tenant, user id and user name, read by every handler except
     * sysParamSelectByName2.
     */
    @Autowired
    private CommonRequest commonRequest;

    //分页查询参数配置列表
    @ApiOperation("分页查询参数配置列表")
    @RequestMapping("/sysParam/selectPageList")
    public ResponseData selectPageList(@RequestBody GetSysParamPageDto dto){
        // Replaces any tenant id sent in the body, so the page query is limited to the caller's
        // tenant.
        dto.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysParamService.selectPageList(dto));
    }

    //批量删除参数配置
    @ApiOperation("批量删除参数配置")
    @UserOptLogger(operation = "删除参数配置")
    @RequestMapping("/sysParam/deleteSysParamByIds")
    public ResponseData deleteSysParamByIds(@RequestBody String[] ids){
        // A bare id array has no entity to stamp, so tenant and operator identity are passed as
        // separate arguments.
        sysParamService.deleteSysParamByIds(ids, commonRequest.getTenant(), commonRequest.getUserId(), commonRequest.getUserName());
        return ResponseData.success("批量删除参数配置成功！");
    }

    //更新参数配置
    @ApiOperation("编辑参数配置")
    @UserOptLogger(operation = "编辑参数配置")
    @RequestMapping("/sysParam/updateSysParam")
    public ResponseData updateSysParam(@RequestBody SysParamEntity entity) {
        entity.setTenantId(commonRequest.getTenant());
        // Edits record the operator as updater, while insertSysParam sets the creator fields
        // instead.
        entity.setUpdateId(commonRequest.getUserId());
        entity.setUpdateName(commonRequest.getUserName());
        sysParamService.updateSysParam(entity);
        return ResponseData.success("参数配置编辑成功");
    }

    //插入单个参数配置
    @ApiOperation("新增参数配置")
    @UserOptLogger(operation = "新增参数配置")
    @RequestMapping("/sysParam/insertSysParam")
    public ResponseData insertSysParam(@RequestBody SysParamEntity entity) {
        entity.setTenantId(commonRequest.getTenant());
        entity.setCreateId(commonRequest.getUserId());
        entity.setCreateName(commonRequest.getUserName());
        sysParamService.insertSysParam(entity);
        return ResponseData.success("参数配置新增成功");
    }


    @RequestMapping("/sys/param/save")
    public ResponseData sysParamSave(@RequestBody @Valid SysParamEntity entity){
        entity.setTenantId(commonRequest.getTenant());
        sysParamService.sysParamSave(entity);
        return ResponseData.success().save();
    }

    @GetMapping(value = "/sys/param/select" ,produces = "application/json;charset=UTF-8")
    public ResponseData sysParamSelect(SysParamEntity entity){
        entity.setTenantId(commonRequest.getTenant());
        List<SysParamVo> list = sysParamService.sysParamSelect(entity);
        return ResponseData.success(list);
    }

   /**
    * @Methods: 查询
    * @param entity
    */

    @GetMapping(value = "/sys/param/select/byName" ,produces = "application/json;charset=UTF-8")
    public ResponseData sysParamSelectByName(SysParamEntity entity){
        entity.setTenantId(commonRequest.getTenant());
        SysParamVo vo = sysParamService.sysParamSelectByName(entity);
        return ResponseData.success(vo);
    }

    @GetMapping(value = "/sys/param/select/byName2" ,produces = "application/json;charset=UTF-8")
    public ResponseData sysParamSelectByName2(SysParamEntity entity){
        // Unlike sysParamSelectByName, the query-bound entity reaches the service without a tenant
        // overwrite, so its tenant id is whatever the request supplied.
        SysParamVo vo = sysParamService.sysParamSelectByName(entity);
        return ResponseData.success(vo);
    }

    /**
     * @Methods: 更新
     * @param entity
     */

    @RequestMapping("/sys/param/update")
    public ResponseData sysParamUpdate(@RequestBody @Valid SysParamEntity entity){
        entity.setTenantId(commonRequest.getTenant());
        sysParamService.sysParamUpdate(entity);
        return ResponseData.success().update();
    }

    /**
     * @Methods:  删除
     * @param entity
     */

    @RequestMapping("/sys/param/delete")
    public ResponseData sysParamDelete(@RequestBody @Valid SysEasyEntity entity){
        // Delete takes the smaller SysEasyEntity rather than a full parameter entity, and the
        // tenant is set after validation has passed.
        entity.setTenantId(commonRequest.getTenant());
        sysParamService.sysParamDelete(entity);
        return ResponseData.success().delete();
    }

}
