/*
 * Exposes the insurance-catalog and drug/charge-item mapping endpoints under /drugContrast, each
 * resolving the caller's tenant from CommonRequest and delegating to SysDrugContrastService, whose
 * ResponseData is returned unchanged. Most handlers set the tenant on the incoming DTO or entity
 * before delegating, replacing any tenantId the client sent. Bean-validated bodies stop early with
 * only the first field error's message. The Excel template download and importContrast both use
 * SysHsContrastExportVo as the sheet layout, so a filled-in template is what the import expects.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.UploadContrastDto;
import com.eltavel.sys.api.dto.drug.contrast.HsItemCodeDto;
import com.eltavel.sys.api.dto.drug.contrast.SysHsDrugDto;
import com.eltavel.sys.api.model.SysChargeItemHsInfoEntity;
import com.eltavel.sys.api.model.SysHsInfoEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.util.ExcelUtils;
import com.eltavel.sys.api.util.PageResult;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.vo.drug.SysHsContrastExportVo;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugContrastService;

import io.swagger.annotations.ApiOperation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;
import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Validated
@RequestMapping("/drugContrast")
public class SysDrugContrastController {

    /**
     * Written to only by downloadImportDrugTemplate.
     */
    private static final Logger log = LoggerFactory.getLogger(SysDrugContrastController.class);

    @Autowired
    private SysDrugContrastService drugContrastService;

    /**
     * Per-request source of the caller's tenant, sign number, user id and user name used by the
     * handlers below.
     */
    @Autowired
    private CommonRequest commonRequest;

    @PostMapping(value = "/generateHsItem")
    @ApiOperation(value = "导入医保诊疗项目，并根据其内容生成对应的收费项目以及诊疗项目（仅供后端调用）")
    public ResponseData generateHsItem() {
        // The service's outcome is not inspected: the fixed success message is returned whenever
        // no exception is thrown.
        drugContrastService.generateHsItem(commonRequest.getTenant());
        return ResponseData.success("导入并生成成功！");
    }

    @PostMapping(value = "/hsItemInfoByCodes")
    @ApiOperation(value = "根据医保编码集合查询")
    public ResponseData<List<SysHsInfoEntity>> hsItemInfoByCodes(@RequestBody List<HsItemCodeDto> dtoList) {
        // The list is not validated, and the tenant is passed alongside it rather than set on each
        // HsItemCodeDto.
        return drugContrastService.hsItemInfoByCodes(dtoList, commonRequest.getTenant());
    }

    @GetMapping(value = "/hsItemInfoByCode")
    @ApiOperation(value = "根据医保编码查询")
    public ResponseData<List<SysHsInfoEntity>> hsItemInfoByCode(@RequestParam(value = "hsCode", required = true, defaultValue = "") String hsCode) {
        Integer tenantId = commonRequest.getTenant();
        return drugContrastService.hsItemInfoByCode(hsCode, tenantId);
    }

    @GetMapping(value = "/delHsItemInfoById")
    @ApiOperation(value = "根据医保编码删除")
    public ResponseData delHsItemInfoById(@RequestParam(value = "id", required = true, defaultValue = "") String id) {
        Integer tenantId = commonRequest.getTenant();
        return drugContrastService.delHsItemInfoById(id, tenantId);
    }

    @PostMapping(value = "/hsDrugInfo")
    @ApiOperation(value = "医保药品目录查询")
    public ResponseData<PageResult<SysHsInfoEntity>> hsDrugInfo(@RequestBody @Valid SysHsDrugDto hsDrugDto, BindingResult bindingResult) {
        // BindingResult must directly follow the @Valid parameter so Spring hands over the errors
        // instead of throwing; only the first field error's message is reported.
        if (bindingResult.hasErrors()) {
            return ResponseData.error(bindingResult.getFieldError().getDefaultMessage());
        }
        Integer tenantId = commonRequest.getTenant();
        // Set after validation, so the tenant always comes from the request context, never from
        // the body.
        hsDrugDto.setTenantId(tenantId);
        return drugContrastService.hsDrugInfo(hsDrugDto);
    }

    @PostMapping(value = "/hsChargeInfo")
    @ApiOperation(value = "收费项目查询")
    public ResponseData<PageResult<SysChargeItemHsInfoEntity>> hsChargeInfo(@RequestBody @Valid SysHsDrugDto hsDrugDto, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return ResponseData.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Same validate-then-stamp-tenant sequence as hsDrugInfo, but the service pages charge
        // items instead of catalog drugs.
        Integer tenantId = commonRequest.getTenant();
        hsDrugDto.setTenantId(tenantId);
        return drugContrastService.hsChargeInfo(hsDrugDto);
    }

    @PostMapping(value = "/updateHsDrugInfo")
    @ApiOperation(value = "更新医保目录")
    public ResponseData updateHsDrugInfo(@RequestBody @Valid SysHsInfoEntity sysHsInfoEntity, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return ResponseData.error(bindingResult.getFieldError().getDefaultMessage());
        }
        Integer tenantId = commonRequest.getTenant();
        // The tenant is overwritten before the update so the service scopes the change to the
        // caller's tenant.
        sysHsInfoEntity.setTenantId(tenantId);
        return drugContrastService.updateHsDrugInfo(sysHsInfoEntity);
    }

    @GetMapping(value = "/hsDrugInfoDetail")
    @ApiOperation(value = "查询详情")
    public ResponseData<SysHsInfoEntity> hsDrugInfoDetail(@RequestParam(value = "id", required = true, defaultValue = "") Integer id) {
        Integer tenantId = commonRequest.getTenant();
        return drugContrastService.hsDrugInfoDetail(id, tenantId);
    }

    @PostMapping(value = "/insertHsDrug")
    @ApiOperation(value = "新增医保药品目录")
    public ResponseData<SysHsInfoEntity> insertHsDrug(@RequestBody SysHsInfoEntity sysHsInfoEntity) {
        Integer tenantId = commonRequest.getTenant();
        sysHsInfoEntity.setTenantId(tenantId);
        return drugContrastService.insertHsDrug(sysHsInfoEntity);
    }

    @PostMapping(value = "/uploadDrugContrast")
    @UserOptLogger(operation = "对照信息上传【3301】")
    @ApiOperation(value = "对照信息上传【3301】")
    public ResponseData uploadDrugContrast(@RequestBody UploadContrastDto uploadContrastDto) {
        Integer tenantId = commonRequest.getTenant();
        // Besides the selected ids and type, the caller's sign number, user id and user name are
        // forwarded so the service can attribute the upload.
        return drugContrastService.uploadDrugContrast(uploadContrastDto.getIds(), tenantId, uploadContrastDto.getType(), commonRequest.getSignNo(), commonRequest.getUserId(), commonRequest.getUserName());
    }

    @PostMapping(value = "/queryDrugContrast")
    @ApiOperation(value = "查询对照信息")
    public ResponseData queryDrugContrast(@RequestBody SysHsDrugDto sysHsDrugDto) {
        Integer tenantId = commonRequest.getTenant();
        // No validation here; the tenant set on the DTO is the only field the controller controls.
        sysHsDrugDto.setTenantId(tenantId);
        return drugContrastService.queryDrugContrast(sysHsDrugDto);
    }

    @GetMapping(value = "/downloadContrast")
    @ApiOperation(value = "下载对照信息1:已对照，0:未对照")
    public void downloadContrast(@RequestParam(value = "isContrast", required = true, defaultValue = "") String isContrast,
                                 @RequestParam(value = "searchType", required = true, defaultValue = "1") String searchType,
                                 HttpServletResponse response) {
        Integer tenantId = commonRequest.getTenant();
        // The service writes the file straight into the servlet response, which is why this
        // handler returns void; searchType falls back to "1" when omitted.
        drugContrastService.downloadContrast(isContrast, searchType, tenantId, response);
    }

    @PostMapping(value = "/importContrast", consumes = "multipart/form-data")
    @ApiOperation(value = "导入对照信息")
    public ResponseData importContrast(@RequestParam(value = "searchType", required = true, defaultValue = "") String type, MultipartFile file) {
        Integer tenantId = commonRequest.getTenant();
        // Only IOException is turned into an error response; any other exception from ExcelUtils
        // propagates out of the handler.
        List<SysHsContrastExportVo> sysHsContrastList = new ArrayList<>();
        try {
            // Reads the sheet using the same SysHsContrastExportVo layout the template export
            // uses, so column changes there affect imports: one title row, then one header row.
            sysHsContrastList = ExcelUtils.importExcel(file, 1, 1, SysHsContrastExportVo.class);
        } catch (IOException e) {
            // The service is not called when the sheet cannot be read.
            return ResponseData.error("读取excel异常！");
        }
        return drugContrastService.importContrast(type, sysHsContrastList, tenantId);
    }

    @UserOptLogger(operation = "批量设置对照信息")
    @PostMapping(value = "/batchContrast")
    @ApiOperation(value = "批量设置对照信息")
    public ResponseData batchContrast(@RequestBody List<SysDrugEntity> drugList) {
        // No tenant or user is taken from CommonRequest here, so the drug entities reach the
        // service exactly as sent.
        return drugContrastService.batchContrast(drugList);
    }

    @GetMapping(value = "/downloadTemplate")
    @ApiOperation(value = "导出对照模板", notes = "导出对照模板")
    public void downloadImportDrugTemplate(HttpServletResponse response) throws IOException {
        // Logs the caller's user name at info level on every template download.
        log.info("测试获取登录用户名：" + commonRequest.getUserName());
        String excelName = "药品对照目录";
        String sheetName = "药品目录";
        // An empty list is exported, so the download carries the layout of SysHsContrastExportVo
        // with no data rows.
        List<SysHsContrastExportVo> list = new ArrayList<>();
        ExcelUtils.exportExcel(list, excelName, sheetName, SysHsContrastExportVo.class, excelName, true, response);
    }

    @ApiOperation("医保药品批量上传")
    @PostMapping("/uploadHsDrugExcel")
    public ResponseData uploadHsDrugExcel(@RequestParam("file")MultipartFile file){
        // The file part is required here, and no tenant is passed to the service.
        return drugContrastService.hsDrugBatchUpload(file);
    }

    @GetMapping(value="/queryMedicalInsuranceDrugRemark")
    @ApiOperation(value = "查询医保限制用药信息")
    public ResponseData queryMedicalInsuranceDrugRemark(@RequestParam(value = "medicalInsuranceCode", required = true, defaultValue = "") String medicalInsuranceCode){
        Integer tenantId = commonRequest.getTenant();
        // A missing medicalInsuranceCode reaches the service as an empty string together with the
        // caller's tenant.
        return drugContrastService.queryMedicalInsuranceDrugRemark(medicalInsuranceCode,tenantId);
    }
}
