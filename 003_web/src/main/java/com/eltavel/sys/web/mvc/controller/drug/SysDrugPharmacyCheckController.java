/*
 * Serves stock-take records for a pharmacy under /sysDrug/PharmacyCheck: create, page, update,
 * delete, search drugs, change status, confirm, export, and import or revoke an imported count.
 * Handlers fill the tenant from CommonRequest and, where the request leaves warehouse blank,
 * default it to the caller's drug room, then delegate to SysDrugPharmacyCheckService and wrap the
 * result in ResponseData. Delete and import pass no tenant; import uses only the caller's drug
 * room.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckUpdateStatusDto;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyCheckEntity;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyCheckVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyCheckService;

import io.swagger.annotations.ApiOperation;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * @ClassName SysDrugPharmacyCheckController.java
 * @Description 药房盘点主表 表Controller
 */
@RestController
@RequestMapping("/sysDrug/PharmacyCheck")
public class SysDrugPharmacyCheckController {

    @Autowired
    private SysDrugPharmacyCheckService sysDrugPharmacyCheckService;

    /**
     * Supplies the caller's tenant and drug room id for every handler below.
     */
    @Autowired
    private CommonRequest commonRequest;

    /**
     * @param sysDrugPharmacyCheckSaveDto 药房盘点主表新增参数
     * @return 药房盘点主表实体
     */
    @RequestMapping("/save")
    @ApiOperation(value = "药房盘点主表-新增")
    public ResponseData sysDrugPharmacyCheckSave(@RequestBody @Valid SysDrugPharmacyCheckSaveDto sysDrugPharmacyCheckSaveDto) {
        SysDrugPharmacyCheckEntity checkEntity;
        sysDrugPharmacyCheckSaveDto.setTenantId(commonRequest.getTenant());
        // An explicit warehouse in the body is kept; only a blank one, as StringUtils.isBlank
        // judges it, is replaced with the caller's drug room.
        if (StringUtils.isBlank(sysDrugPharmacyCheckSaveDto.getWarehouse())) {
            sysDrugPharmacyCheckSaveDto.setWarehouse(commonRequest.getDrugRoomId());
        }
        checkEntity = sysDrugPharmacyCheckService.sysDrugPharmacyCheckSave(sysDrugPharmacyCheckSaveDto);
        return ResponseData.success(checkEntity).save();
    }

    /**
     * @param page
     * @param checkDto 药房盘点主表分页查询参数
     * @return 药房盘点主表分页列表
     */
    @GetMapping("/select")
    @ApiOperation(value = "药房盘点主表-分页查询")
    @AntiRefresh
    public ResponseData sysDrugPharmacyCheckSelect(Page page, SysDrugPharmacyCheckDto checkDto) {
        checkDto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(checkDto.getWarehouse())) {
            checkDto.setWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugPharmacyCheckVo> list = sysDrugPharmacyCheckService.sysDrugPharmacyCheckSelect(page, checkDto);
        return ResponseData.success(list);
    }

    /**
     * @param dto 药房盘点主表更新参数
     */
    @RequestMapping("/update")
    @ApiOperation(value = "药房盘点主表-更新")
    public ResponseData sysDrugPharmacyCheckUpdate(@RequestBody @Valid SysDrugPharmacyCheckUpdateDto dto) {
        // Unlike save and the queries, update does not default the warehouse to the drug room.
        dto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyCheckService.sysDrugPharmacyCheckUpdate(dto);
        return ResponseData.success().update();
    }

    /**
     * @param sysEasyEntity 药房盘点主表删除参数
     */
    @RequestMapping("/delete")
    @ApiOperation(value = "药房盘点主表-删除")
    public ResponseData sysDrugPharmacyCheckDelete(@RequestBody SysEasyEntity sysEasyEntity) {
        // Only the id is forwarded; no tenant is added at this layer.
        sysDrugPharmacyCheckService.sysDrugPharmacyCheckDelete(sysEasyEntity.getId());
        return ResponseData.success().delete();
    }


    @GetMapping("/search")
    @ApiOperation(value = "药房盘点-查询药品")
    @AntiRefresh
    public ResponseData sysDrugPharmacyCheckSearch(Page page, SysDrugPharmacyCheckDto checkDto) {
        checkDto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(checkDto.getWarehouse())) {
            checkDto.setWarehouse(commonRequest.getDrugRoomId());
        }
        IPage<SysDrugPharmacyVo> list = sysDrugPharmacyCheckService.sysDrugPharmacyCheckSearch(page, checkDto);
        return ResponseData.success(list);
    }

    /**
     * @param dto 药房盘点主表更新状态参数
     * @return 药房盘点主表实体
     */
    @RequestMapping("/update/status")
    @UserOptLogger(operation = "药房盘点主表模块")
    @ApiOperation(value = "药房盘点主表-更新盘点状态")
    public ResponseData sysDrugPharmacyCheckUpdateStatus(@RequestBody @Valid SysDrugPharmacyCheckUpdateStatusDto dto) {
        dto.setTenantId(commonRequest.getTenant());
        // The entity returned by the status change is sent back to the client.
        SysDrugPharmacyCheckEntity entity = sysDrugPharmacyCheckService.sysDrugPharmacyCheckUpdateStatus(dto);
        return ResponseData.success(entity).alreadyUpdateStatus();
    }

    @RequestMapping("/confirm")
    @UserOptLogger(operation = "药房盘点主表模块")
    @ApiOperation(value = "药房盘点主表-确认当前盘点数据状态")
    public ResponseData sysDrugPharmacyCheckConfirm(@RequestBody SysEasyEntity sysEasyEntity) {
        // Confirm takes the drug room from the request context, not from the body, so it always
        // acts on the caller's own room.
        sysDrugPharmacyCheckService.sysDrugPharmacyCheckConfirm(sysEasyEntity.getId(), commonRequest.getTenant(), commonRequest.getDrugRoomId());
        return ResponseData.success().confirm();
    }

    @GetMapping(value = "/export")
    @ApiOperation(value = "导出Excel", httpMethod = "GET", notes = "导出Excel")
    public void sysDrugPharmacyCheckExport(HttpServletResponse response, Page page, SysDrugPharmacyCheckDto checkDto) {
        checkDto.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(checkDto.getWarehouse())) {
            checkDto.setWarehouse(commonRequest.getDrugRoomId());
        }
        sysDrugPharmacyCheckService.sysDrugPharmacyCheckExport(response, page, checkDto);
    }


    @UserOptLogger(operation = "撤销药房导入盘点")
    @RequestMapping(value = "/check/revoke")
    @ApiOperation(value = "撤销药房导入盘点", httpMethod = "POST", notes = "撤销药房导入盘点")
    public ResponseData revokeCheckImport(@RequestBody SysEasyEntity sysEasyEntity) {
        // The tenant and, when blank, the warehouse are filled on the same SysEasyEntity that
        // identifies the import to revoke.
        sysEasyEntity.setTenantId(commonRequest.getTenant());
        if (StringUtils.isBlank(sysEasyEntity.getWarehouse())) {
            sysEasyEntity.setWarehouse(commonRequest.getDrugRoomId());
        }
        sysDrugPharmacyCheckService.revokeCheckImport(sysEasyEntity);
        return ResponseData.success();
    }


    @PostMapping(value = "/check/import")
    @ApiOperation(value = "药房导入盘点", httpMethod = "POST", notes = "药房导入盘点")
    public ResponseData sysDrugPharmacyCheckImport(@RequestPart("file") MultipartFile file) throws Exception {
        sysDrugPharmacyCheckService.sysDrugPharmacyCheckImport(file, commonRequest.getDrugRoomId());
        return ResponseData.success();
    }


}
