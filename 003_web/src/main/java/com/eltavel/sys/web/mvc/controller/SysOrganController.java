/*
 * Exposes organisation records under /sys/organ through four endpoints: a paged search, save,
 * update, and delete by id, each delegating to SysOrganService. The search takes only the
 * SysOrganDTO body, with no separate Page argument, and returns the Page of SysOrganVo that the
 * service builds. Save, update and delete are tagged with @UserOptLogger under the same operation
 * label and reply with a message only.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.organ.SysOrganDTO;
import com.eltavel.sys.api.dto.organ.SysOrganSaveDTO;
import com.eltavel.sys.api.dto.organ.SysOrganUpdateDTO;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.organ.SysOrganVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysOrganService;

import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 机构表对外接口
 *
 */

@RestController
@RequestMapping("/sys/organ")
public class SysOrganController {

    @Autowired
    private SysOrganService sysOrganService;

    @Autowired
    private CommonRequest commonRequest;


    @RequestMapping("/select")
    @ApiOperation(value = "分页查询机构")
    @AntiRefresh
    public ResponseData sysOrganSelect(@RequestBody SysOrganDTO dto){
        Page<SysOrganVo> page = sysOrganService.sysOrganSelect(dto);
        return ResponseData.success(page);
    }
    @RequestMapping("/save")
    @ApiOperation(value = "新增机构")
    @UserOptLogger(operation = "机构模块")
    public ResponseData sysOrganSave(@RequestBody @Valid SysOrganSaveDTO dto){
        sysOrganService.sysOrganSave(dto);
        return ResponseData.success().msg("保存成功");
    }


    @RequestMapping("/update")
    @ApiOperation(value = "更新机构信息")
    @UserOptLogger(operation = "机构模块")
    public ResponseData sysOrganUpdate(@RequestBody @Valid SysOrganUpdateDTO dto){
        sysOrganService.sysOrganUpdate(dto);
        return ResponseData.success().msg("修改成功");
    }

    /**
     * The body is a JSON array of ids, e.g. [3, 7], and the whole array goes to the service in one
     * call; an empty array is passed on as it is.
     */
    @RequestMapping("/delete")
    @ApiOperation(value = "删除机构")
    @UserOptLogger(operation = "机构模块")
    public ResponseData sysOrganDelete(@RequestBody Integer []ids){
        sysOrganService.sysOrganDeleteByIds(ids);
        return ResponseData.success().msg("删除成功");
    }

}
