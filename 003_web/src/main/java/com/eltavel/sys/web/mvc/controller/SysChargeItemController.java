/*
 * Exposes charge-item create, update, delete, paging, Excel export, insurance upload and lookup by
 * code, and hands the work to SysChargeItemService. Before each call, most handlers stamp the
 * incoming DTO with the tenant, and write handlers also stamp the user id, user name and sign
 * number, all read from CommonRequest. These setters overwrite whatever the client sent. The Excel
 * handler reuses the paging query and copies the page rows onto export beans. The lookup by code
 * queries through the service with a MyBatis-Plus lambda wrapper.
 */
package com.eltavel.sys.web.mvc.controller;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.chargeItem.SysChargeItemDto;
import com.eltavel.sys.api.excel.ExcelSysChargeItem;
import com.eltavel.sys.api.model.chargeItem.SysChargeItemEntity;
import com.eltavel.sys.api.request.HsBaseRequest;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.chargeItem.SysChargeItemVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysChargeItemService;

import io.swagger.annotations.ApiOperation;
import io.swagger.v3.oas.annotations.Operation;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <p>
 * 收费项目管理 前端控制器
 * </p>
 */
@RestController
@RequestMapping("/sysChargeItem")
public class SysChargeItemController {

    /**
     * Supplies the current request's tenant, user id, user name and sign number, which are filled
     * into DTO fields on the server side.
     */
    @Autowired
    private CommonRequest commonRequest;

    @Autowired
    private SysChargeItemService sysChargeItemService;

    @ApiOperation("移除医保对照信息")
    @PostMapping("/deleteMedicalInfo")
    public ResponseData deleteMedicalInfo(@RequestBody Integer id) {
        // Only the bare id from the body is passed on. No tenant or user context is attached here.
        sysChargeItemService.deleteMedicalInfo(id);
        return ResponseData.success("医保对照信息移除成功");
    }

    @ApiOperation("导出收费项目")
    @PostMapping("/exportChargeItemList")
    @AntiRefresh
    public void exportChargeItemList(HttpServletResponse response, @RequestBody SysChargeItemDto sysChargeItemDto){
        // The tenant overrides any tenantId in the body before the service writes the export to
        // the response stream.
        sysChargeItemDto.setTenantId(commonRequest.getTenant());
        sysChargeItemService.exportChargeItemList(response,sysChargeItemDto);
    }

    @PostMapping("/insert")
    @ApiOperation("新增收费项目")
    @UserOptLogger(operation = "收费项目模块")
    public ResponseData insert(@RequestBody @Valid SysChargeItemDto chargeItemEntity) {
        // Bean validation on the DTO runs before this body executes. The four setters then replace
        // any client-supplied audit values with those from CommonRequest.
        chargeItemEntity.setTenantId(commonRequest.getTenant());
        chargeItemEntity.setCreateId(commonRequest.getUserId());
        chargeItemEntity.setCreateName(commonRequest.getUserName());
        chargeItemEntity.setSignNo(commonRequest.getSignNo());
        sysChargeItemService.insert(chargeItemEntity);
        return ResponseData.success().save();
    }

    @PostMapping("/page/list/select")
    @ApiOperation("根据条件查询对应的分页列表信息")
    @AntiRefresh
    public ResponseData selectPageList(@RequestBody SysChargeItemDto chargeItemEntity) {
        chargeItemEntity.setTenantId(commonRequest.getTenant());
        Page<SysChargeItemVo> page = sysChargeItemService.selectPageList(chargeItemEntity);
        return ResponseData.success(page);
    }

    @PostMapping("/page/list/excel")
    @Operation(description = "根据条件查询对应的分页列表信息")
    @ApiOperation(value = "根据条件查询对应的分页列表信息", httpMethod = "POST", notes = "根据条件查询对应的分页列表信息")
    public void excel(HttpServletResponse response,@RequestBody SysChargeItemDto chargeItemEntity) {
        chargeItemEntity.setTenantId(commonRequest.getTenant());
        // Forcing page 1 with size 99999 turns the paged query into a single bulk fetch, so the
        // sheet holds at most 99999 rows.
        chargeItemEntity.setSize(99999);
        chargeItemEntity.setCurrent(1);
        Page<SysChargeItemVo> page = sysChargeItemService.selectPageList(chargeItemEntity);
        List<SysChargeItemVo> records = page.getRecords();
        List<ExcelSysChargeItem> excelList=new ArrayList<>();
        for (SysChargeItemVo record : records) {
            ExcelSysChargeItem excel=new ExcelSysChargeItem();
            // Properties are copied by matching name and compatible type. View fields with no
            // counterpart in ExcelSysChargeItem are dropped.
            BeanUtils.copyProperties(record, excel);
            excelList.add(excel);
        }
        EasyExcelUtil.exportExcel(response,"收费项目","收费项目",excelList,ExcelSysChargeItem.class);
    }

    @PutMapping("/update")
    @ApiOperation("编辑收费项目")
    @UserOptLogger(operation = "收费项目模块")
    public ResponseData update(@RequestBody SysChargeItemDto chargeItemEntity) {
        // Mirrors insert, but fills the update-side audit fields instead of the create-side ones.
        chargeItemEntity.setTenantId(commonRequest.getTenant());
        chargeItemEntity.setUpdateId(commonRequest.getUserId());
        chargeItemEntity.setSignNo(commonRequest.getSignNo());
        chargeItemEntity.setUpdateName(commonRequest.getUserName());
        sysChargeItemService.update(chargeItemEntity);
        return ResponseData.success().update();
    }

    @DeleteMapping("/list/delete")
    @ApiOperation("单个或批量删除收费项目")
    @UserOptLogger(operation = "收费项目模块")
    public ResponseData deleteList(@RequestBody Integer[] ids) {
        sysChargeItemService.deleteList(ids);
        return ResponseData.success().delete();
    }
    @PostMapping("/uploadMedicalInsurance")
    @ApiOperation("上传医保操作")
    @UserOptLogger(operation = "收费项目模块")
    public ResponseData uploadMedicalInsurance(@RequestBody Integer[] ids) {
        // Builds the insurance request entirely from session context plus the selected ids: the
        // operator is the user id as text, and the operator type is fixed.
        HsBaseRequest hsBaseRequest=new HsBaseRequest();
        hsBaseRequest.setTenantId(commonRequest.getTenant());
        hsBaseRequest.setSign_no(commonRequest.getSignNo());
        hsBaseRequest.setOpter_type("1");//操作人类型
        // getUserId() is dereferenced here, so a context with no user id throws before the service
        // is called.
        hsBaseRequest.setOpter(commonRequest.getUserId().toString());
        hsBaseRequest.setOpter_name(commonRequest.getUserName());
        hsBaseRequest.setUserId(commonRequest.getUserId());
        hsBaseRequest.setIds(ids);
        sysChargeItemService.uploadMedicalInsurance(hsBaseRequest);
        return ResponseData.success("医保上传已完成！");
    }

    @PostMapping("/selectByChargeItemCode")
    @ApiOperation("根据收费项目编码查询")
    public ResponseData<SysChargeItemEntity> selectByChargeItemCode(String chargeItemCode) {
        // chargeItemCode is bound from a query or form parameter, not the body. The wrapper ANDs
        // three conditions: the code, the caller's tenant, and status code "1".
        List<SysChargeItemEntity> list = this.sysChargeItemService.list(Wrappers.<SysChargeItemEntity>lambdaQuery()
                        .eq(SysChargeItemEntity::getChargeItemCode, chargeItemCode)
                        .eq(SysChargeItemEntity::getTenantId, commonRequest.getTenant())
                        .eq(SysChargeItemEntity::getStatusCode, "1"));

        // When several rows match, only the first is returned. When none match, including when the
        // code does not exist at all, the response is the not-enabled error.
        if (list != null && !list.isEmpty()) {
            return ResponseData.success(list.get(0));
        }
        return ResponseData.error("收费项目未启用");
    }


}
