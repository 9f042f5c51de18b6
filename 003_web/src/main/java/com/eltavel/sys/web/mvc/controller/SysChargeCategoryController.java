/*
 * Serves charge-category endpoints under /sysChargeCategory that take a SysChargeCategoryDto body
 * and delegate to SysChargeCategoryService. The paged query, tree query, insert and update
 * handlers set the DTO's tenant from CommonRequest before the service call. Insert and update also
 * set the creator or updater id from it. The two query handlers carry @AntiRefresh, and the three
 * write handlers carry @UserOptLogger under one operation label. On success, the write handlers
 * chain save(), update() or delete() onto ResponseData.success().
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.chargeCategory.SysChargeCategoryDto;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.chargeCategory.SysChargeCategoryVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysChargeCategoryService;

import io.swagger.annotations.ApiModelProperty;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收费类别
 */
@RestController
@RequestMapping("/sysChargeCategory")
public class SysChargeCategoryController {

    @Autowired
    private CommonRequest commonRequest;

    @Autowired
    private SysChargeCategoryService sysChargeCategoryService;

    /**
     * Paging parameters travel inside the DTO body, and the service returns the filled Page
     * itself.
     */
    @PostMapping("/page/list/select")
    @ApiOperation("根据条件查询对应的收费类别分页数据")
    @AntiRefresh
    public ResponseData selectPageList(@RequestBody SysChargeCategoryDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        Page<SysChargeCategoryVo> page = sysChargeCategoryService.selectPageList(dto);
        return ResponseData.success(page);
    }

    /**
     * Returns the matching categories as a tree list from the service rather than as a page.
     */
    @PostMapping("/tree/list/select")
    @ApiModelProperty(value = "根据条件获取对应的收费类别树形数据")
    @AntiRefresh
    public ResponseData selectList(@RequestBody SysChargeCategoryDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        List<SysChargeCategoryVo> list = sysChargeCategoryService.selectTreeList(dto);
        return ResponseData.success(list);
    }


    @PostMapping("/insert")
    @ApiOperation("新增收费类别")
    @UserOptLogger(operation = "收费类别模块")
    public ResponseData insert(@RequestBody SysChargeCategoryDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        dto.setCreateId(commonRequest.getUserId());
        sysChargeCategoryService.insert(dto);
        return ResponseData.success().save();
    }


    @PutMapping("/update")
    @ApiOperation("编辑收费类别")
    @UserOptLogger(operation = "收费类别模块")
    public ResponseData update(@RequestBody SysChargeCategoryDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        dto.setUpdateId(commonRequest.getUserId());
        sysChargeCategoryService.update(dto);
        return ResponseData.success().update();
    }

    @DeleteMapping("/list/delete")
    @ApiOperation("单个或批量删除收费类别")
    @UserOptLogger(operation = "收费类别模块")
    public ResponseData deleteList(@RequestBody Integer[] ids) {
        sysChargeCategoryService.deleteList(ids);
        return ResponseData.success().delete();
    }
}
