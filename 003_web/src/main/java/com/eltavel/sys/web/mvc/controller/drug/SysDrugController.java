/*
 * Exposes the tenant's drug catalogue over HTTP under /drug and hands nearly all of the work to
 * SysDrugService and the dual, custom and classification-link services. Most handlers read the
 * tenant, and for writes the user id, user name and sign number, from CommonRequest. They write
 * those values onto the incoming entity or DTO before delegating, so the service never works from
 * client-supplied identity. The endpoints cover Excel imports, paged queries, Excel export,
 * create/update with an optional classification link, and detail lookups across the standard, dual
 * and custom drug tables. They also cover batch delete and status toggling. The controller keeps
 * no mutable state of its own; each request is handled independently.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.SysDrugDto;
import com.eltavel.sys.api.dto.drug.SysDrugInDto;
import com.eltavel.sys.api.excel.listener.DrugListener;
import com.eltavel.sys.api.excel.listener.DrugVo;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysParamEntity;
import com.eltavel.sys.api.model.drug.SysDrugClassificationMiddleEntity;
import com.eltavel.sys.api.model.drug.SysDrugCustomEntity;
import com.eltavel.sys.api.model.drug.SysDrugDualEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.vo.SysParamVo;
import com.eltavel.sys.api.vo.drug.ExportDrug;
import com.eltavel.sys.api.vo.drug.ExportDrugNew;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDictService;
import com.eltavel.sys.web.service.SysDrugClassificationMiddleService;
import com.eltavel.sys.web.service.SysDrugCustomService;
import com.eltavel.sys.web.service.SysDrugDualService;
import com.eltavel.sys.web.service.SysDrugService;
import com.eltavel.sys.web.service.SysParamService;

import enums.ConstantsEnums;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/drug")
public class SysDrugController {
    /**
     * Passed to ExceptionUtils.createException when saveUpdates finds a third-party code conflict.
     */
    private static final Logger log = LoggerFactory.getLogger(SysDrugController.class);
    private static Logger logger = LoggerFactory.getLogger(SysDrugController.class);
    /**
     * Main drug service; it serves the paged queries and imports, and is also queried directly
     * with lambda wrappers for single and batch lookups.
     */
    private final SysDrugService sysDrugService;
    /**
     * Reads the dual drug table for newDrugIdDetailsByDual.
     */
    private final SysDrugDualService sysDrugDualService;

    /**
     * Reads the custom drug table for newDrugIdDetailsByCustom.
     */
    private final SysDrugCustomService sysDrugCustomService;
    /**
     * Per-request source of tenant, user id, user name and sign number; every tenant value in this
     * class comes from here.
     */
    private final CommonRequest commonRequest;
    /**
     * Maintains the drug-to-classification link rows that saveUpdates creates or updates after
     * saving a drug.
     */
    private final SysDrugClassificationMiddleService drugClassificationMiddleService;
    /**
     * Looked up only in exportDrug, to read the tenant's "exportDrug" switch.
     */
    @Autowired
    private SysParamService paramService;
    /**
     * Used directly only for the third-party-code uniqueness check in saveUpdates.
     */
    @Autowired
    private SysDrugMapper sysDrugMapper;

    private final SysDictService sysDictService;

    @ApiOperation("导入Excel更新药品种类")
    @PostMapping("/importAndUpdateSpecies")
    public ResponseData importAndUpdateSpecies(@RequestPart("file") MultipartFile file) throws Exception {
        // The uploaded file and the caller's tenant go to the service together; parsing and the
        // species update happen there.
        sysDrugService.importAndUpdateSpecies(file, commonRequest.getTenant());
        return ResponseData.success("导入Excel更新药品种类成功！");
    }

    @ApiOperation("导入药品图片")
    @PostMapping("/importDrugImg")
    public ResponseData importDrugImg(@RequestPart("file") MultipartFile file) throws Exception {
        // Same pattern as the species import: the file plus the request tenant are handed to the
        // service.
        sysDrugService.importDrugImg(file, commonRequest.getTenant());
        return ResponseData.success("导入药品图片成功！");
    }

    @ApiOperation("导入处方流转药品")
    @PostMapping("/importDualDrug")
    public ResponseData importDualDrug(@RequestPart("file") MultipartFile file) throws Exception {
        // The file is parsed and stored by the service under the caller's tenant.
        sysDrugService.importDualDrug(file, commonRequest.getTenant());
        return ResponseData.success("导入药品图片成功！");
    }

    @ApiOperation("导入急速开方药品")
    @PostMapping("/importRapidDrug")
    public ResponseData importRapidDrug(@RequestPart("file") MultipartFile file) throws Exception {
        // Any exception from the service propagates out of the handler, unlike importRapidDrug2
        // below.
        sysDrugService.importRapidDrug(file, commonRequest.getTenant());
        return ResponseData.success("导入急速开方药品成功！");
    }
    @ApiOperation("导入急速开方药品")
    @PostMapping("/importRapidDrug2")
    public ResponseData importRapidDrug2(@RequestPart("file") MultipartFile file){
        // Same import as importRapidDrug, but any exception is caught and its message returned as
        // an error response instead of propagating.
        try {
            sysDrugService.importRapidDrug2(file, commonRequest.getTenant());
        } catch (Exception e) {
            return ResponseData.error(e.getMessage());
        }
        return ResponseData.success("导入急速开方药品成功！");
    }

    @ApiOperation("批量插入药品并关联药房")
    @PostMapping("/importDeviceDrug")
    public ResponseData importDeviceDrug(@RequestBody List<SysDrugEntity> insertDrugList) throws Exception {
        // The list is passed as received; no tenant or user fields are stamped onto the entities
        // here.
        sysDrugService.importDeviceDrug(insertDrugList);
        return ResponseData.success("批量插入药品成功！");
    }

    @ApiOperation("拷贝其他药房药品至处方流转药房")
    @GetMapping("/copyDrugToDual")
    public ResponseData copyDrugToDual(String warehouse) throws Exception {
        // A blank or missing warehouse id is rejected before the service is called.
        if (StringUtils.isBlank(warehouse)){
            return ResponseData.error("药房id为空！");
        }
        sysDrugService.copyDrugToDual(warehouse);
        return ResponseData.success("拷贝药品成功！");
    }

    @ApiOperation("删除处方流转重复的药品以及关联的药房")
    @GetMapping("/delSimpleByDual")
    public ResponseData delSimpleByDual() throws Exception {
        // Takes no tenant or parameters; the service decides which duplicates to remove.
        sysDrugService.delSimpleByDual();
        return ResponseData.success("去除重复药品成功！");
    }

    @ApiOperation("导入更新处方流转药品")
    @PostMapping("/importUpdateDualDrug")
    public ResponseData importUpdateDualDrug(@RequestPart("file") MultipartFile file) throws Exception {
        // The tenant is read from CommonRequest and passed with the file, as in the other imports.
        sysDrugService.importUpdateDualDrug(file, commonRequest.getTenant());
        return ResponseData.success("导入药品图片成功！");
    }

    @ApiOperation("将示例药铺的药品进行药房导入操作")
    @PostMapping("/drugInventory")
    @UserOptLogger(operation = "药品管理")
    public ResponseData drugInventory(@RequestBody SysDrugInDto dto) {
        // 设置 TenantId 字段
        dto.setTenantId(commonRequest.getTenant());

        // 设置 userId 字段
        dto.setUserId(commonRequest.getUserId());
        //商品入库
        sysDrugService.drugInventory(dto);
        // Tenant and user are set on the DTO before the service call, so the inventory runs under
        // the caller's identity.
        return ResponseData.success("药房入库成功！");
    }

    @ApiOperation(value = "分页", httpMethod = "GET", notes = "分页")
    @GetMapping(value = "/pageList")
    @AntiRefresh()
    public ResponseData pageList(Page page, SysDrugDto dto) {
        // 获取租户id 设置 TenantId 字段
        Integer tenantId = commonRequest.getTenant();
        // The tenant from CommonRequest overwrites any tenantId bound from query parameters, so
        // the service receives the caller's tenant.
        dto.setTenantId(tenantId);
        return ResponseData.success(sysDrugService.pageList(page, dto));
    }

    @ApiOperation(value = "分页", httpMethod = "GET", notes = "分页")
    @GetMapping(value = "/pageListByDual")
    @AntiRefresh()
    public ResponseData pageListByDual(Page page, SysDrugDto dto) {
        // 获取租户id 设置 TenantId 字段
        Integer tenantId = commonRequest.getTenant();
        // Same tenant override as pageList, feeding the dual-table paging query.
        dto.setTenantId(tenantId);
        return ResponseData.success(sysDrugService.pageListByDual(page, dto));
    }
    @ApiOperation(value = "包含流转药品的分页", httpMethod = "GET", notes = "分页")
    @GetMapping(value = "/queryDrugPageContainLZ")
    @AntiRefresh()
    public ResponseData queryDrugPageContainLZ(Page page, SysDrugDto dto) {
        // 获取租户id 设置 TenantId 字段
        Integer tenantId = commonRequest.getTenant();
        // Same tenant override, feeding the query that also includes dual drugs.
        dto.setTenantId(tenantId);
        return ResponseData.success(sysDrugService.queryDrugPageContainLZ(page, dto));
    }

    @ApiOperation(value = "采购单药品分页", httpMethod = "GET", notes = "采购单药品分页")
    @GetMapping(value = "/pageListByPurchase")
    @AntiRefresh()
    public ResponseData pageListByPurchase(Page page, SysDrugDto dto) {
        // 获取租户id 设置 TenantId 字段
        Integer tenantId = commonRequest.getTenant();
        // Same tenant override, feeding the purchase-order drug paging query.
        dto.setTenantId(tenantId);
        return ResponseData.success(sysDrugService.pageListByPurchase(page, dto));
    }

    @ApiOperation(value = "药品模块 导出", httpMethod = "GET", notes = "药品模块 导出")
    @GetMapping("/exportDrug")
    @AntiRefresh()
    public void exportDrug(HttpServletResponse response, SysDrugDto dto) {
        // 获取租户id
        Integer tenantId = commonRequest.getTenant();
        // The workbook name is fixed; only the sheet name varies with the drug type.
        String excelName = "药品目录";
        String sheetName = "";
        // drugsType "1", "2" and "3" each pick a sheet name; any other value, including null,
        // leaves the sheet name empty.
        if ("1".equals(dto.getDrugsType())) {
            sheetName = "中成药目录";
        } else if ("2".equals(dto.getDrugsType())) {
            sheetName = "西药目录";
        } else if ("3".equals(dto.getDrugsType())) {
            sheetName = "中药目录";
        }


        // Builds a lookup key of parameter name "exportDrug" plus tenant to read that tenant's
        // export setting.
        SysParamEntity sysParamEntity = new SysParamEntity();
        sysParamEntity.setName("exportDrug");
        sysParamEntity.setTenantId(tenantId);
        SysParamVo sysParamVo = paramService.sysParamSelectByName(sysParamEntity);

        dto.setTenantId(tenantId);
        // Only the exact value "on" selects the newer export (queryDrugByExport mapped to
        // ExportDrugNew); a missing parameter or any other value falls back to the paged query
        // mapped to ExportDrug.
        if (sysParamVo != null && "on".equals(sysParamVo.getValue())) {
            List<SysDrugEntity> records = sysDrugService.queryDrugByExport(dto);
            List<ExportDrugNew> exportList = BeanUtil.copyList(records, ExportDrugNew.class);
            EasyExcelUtil.exportExcelSheet(response, excelName, sheetName, new ExportDrugNew(), exportList, null);
        } else {
            // Page 1 with size -1 makes the MyBatis-Plus pagination skip the row limit, so
            // pageList returns every matching row for the export.
            Page<SysDrugEntity> page = new Page();
            //查询所有数据
            page.setCurrent(1);
            page.setSize(-1);

            IPage<SysDrugEntity> sysDrugEntityIPage = sysDrugService.pageList(page, dto);
            List<SysDrugEntity> records = sysDrugEntityIPage.getRecords();
            //转换并导出excel
            List<ExportDrug> exportList = BeanUtil.copyList(records, ExportDrug.class);
            // Records are copied into the ExportDrug column layout and written straight to the
            // HTTP response, so the method returns nothing.
            EasyExcelUtil.exportExcelSheet(response, excelName, sheetName, new ExportDrug(), exportList, null);
        }
    }


    /**
     * Creates or updates a drug, then optionally links it to a classification. Rollback covers
     * BusinessException in addition to Spring's default unchecked exceptions.
     */
    @UserOptLogger(operation = "药品管理")
    @PostMapping(value = "/saveUpdate")
    @Transactional(rollbackFor = BusinessException.class)
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdates(@RequestBody SysDrugEntity entity) {
        // A blank id marks a new drug; only new drugs get the third-party-code uniqueness check.
        if (StringUtils.isBlank(entity.getId())) {
            //如果新增数据第三方id不为空，判断是否已存在
            if (!StringUtils.isBlank(entity.getThirdCode())) {
                // Looks for non-deleted (delFlag "0") drugs in the caller's tenant that already
                // use this thirdCode.
                List<SysDrugEntity> drugList = sysDrugMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery()
                        .eq(SysDrugEntity::getThirdCode, entity.getThirdCode())
                        .eq(SysDrugEntity::getTenantId, commonRequest.getTenant())
                        .eq(SysDrugEntity::getDelFlag, "0"));
                // On a match, the message names the first conflicting drug and goes to
                // ExceptionUtils.createException with the condition flag true.
                if (!CollectionUtils.isEmpty(drugList)) {
                    ExceptionUtils.createException(log, true, "三方id：" + entity.getThirdCode() + "已被"
                            + drugList.get(0).getDrugsName() + "使用，请更换其他三方id");
                }
            }
        }


        // 获取租户id 设置 TenantId 字段
        Integer tenantId = commonRequest.getTenant();
        // Identity fields are set after the uniqueness check and before the save, overwriting
        // anything the client sent.
        entity.setTenantId(tenantId);
        entity.setSignNo(commonRequest.getSignNo());
        entity.setUserId(commonRequest.getUserId());
        entity.setUserName(commonRequest.getUserName());

        //数据新增修改
        sysDrugService.saveUpdates(entity);


        // A null classificationId skips the link step entirely; the drug is still saved.
        if (entity.getClassificationId() != null) {
            Integer classificationId = entity.getClassificationId();
            //分类id非0时才关联药品分类
            if (0 != classificationId) {
                // The link uses entity.getId() read after saveUpdates, so it points at whatever id
                // the entity carries once the service returns.
                SysDrugClassificationMiddleEntity drugClassMiddleEntity = new SysDrugClassificationMiddleEntity();
                drugClassMiddleEntity.setClassificationId(classificationId);
                drugClassMiddleEntity.setDrugId(entity.getId());
                drugClassMiddleEntity.setTenantId(tenantId);
                // An update wrapper is used here purely as the where-clause for a single-row
                // lookup by drug id and tenant.
                SysDrugClassificationMiddleEntity one = drugClassificationMiddleService.getOne(Wrappers.<SysDrugClassificationMiddleEntity>lambdaUpdate()
                        .eq(SysDrugClassificationMiddleEntity::getDrugId, entity.getId())
                        .eq(SysDrugClassificationMiddleEntity::getTenantId, tenantId));
                // Hutool's isEmptyIfStr is true for null and for empty strings only; for an entity
                // it works as a null check, choosing insert versus update.
                if (StrUtil.isEmptyIfStr(one)) {
                    //没有，则新增药品分类关联
                    drugClassificationMiddleService.save(drugClassMiddleEntity);
                } else {
                    //有，则更新药品分类关联
                    drugClassificationMiddleService.update(drugClassMiddleEntity, Wrappers.<SysDrugClassificationMiddleEntity>lambdaUpdate()
                            .eq(SysDrugClassificationMiddleEntity::getDrugId, entity.getId())
                            .eq(SysDrugClassificationMiddleEntity::getTenantId, tenantId));
                }
            }
        }

        // Returns a bare success once the save and any link work are done.
        return ResponseData.success();
    }

    /**
     * Paged query over custom drugs; page number and size come from the DTO rather than a bound
     * Page object.
     */
    @ApiOperation(value = "分页", httpMethod = "GET", notes = "分页")
    @AntiRefresh
    @GetMapping("/pageListByCustom")
    public ResponseData pageListByCustom(SysDrugDto dto) {
        // 获取租户id 设置 TenantId 字段
        Integer tenantId = commonRequest.getTenant();
        dto.setTenantId(tenantId);
        // If either value is missing, both are reset. For example, current=2 with no size becomes
        // current=1, size=30.
        if (ObjectUtil.isNull(dto.getCurrent()) || ObjectUtil.isNull(dto.getSize())) {
            dto.setCurrent(1);
            dto.setSize(30);
        }
        return ResponseData.success(sysDrugService.pageListByCustom(new Page(dto.getCurrent(), dto.getSize()), dto));
    }

    /**
     * Custom-table create/update; the service's own ResponseData is returned unchanged, so success
     * or error wording comes from there.
     */
    @UserOptLogger(operation = "药品管理")
    @PostMapping(value = "/saveUpdateByCustom")
    @Transactional(rollbackFor = BusinessException.class)
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdateByCustom(@RequestBody SysDrugEntity entity) {
        // 获取租户id 设置 TenantId 字段
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        entity.setSignNo(commonRequest.getSignNo());
        entity.setUserId(commonRequest.getUserId());
        entity.setUserName(commonRequest.getUserName());
        //数据新增修改
        return sysDrugService.addOrEditDrugCustom(entity);
    }



    /**
     * Deletes a custom drug after stamping tenant and user fields; the response is whatever
     * delDrugCustom returns.
     */
    @PostMapping(value = "/delDrugCustom")
    @Transactional(rollbackFor = BusinessException.class)
    @ApiOperation(value = "删除", httpMethod = "POST", notes = "新增或修改")
    public ResponseData delDrugCustom(@RequestBody SysDrugEntity entity) {
        // 获取租户id 设置 TenantId 字段
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        entity.setSignNo(commonRequest.getSignNo());
        entity.setUserId(commonRequest.getUserId());
        entity.setUserName(commonRequest.getUserName());
        //数据删除
        return sysDrugService.delDrugCustom(entity);
    }


    /**
     * Create/update for the dual drug table; it follows the same identity stamping as saveUpdates
     * but has no third-code check or classification link.
     */
    @UserOptLogger(operation = "药品管理")
    @PostMapping(value = "/saveUpdatesByDual")
    @Transactional(rollbackFor = BusinessException.class)
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdatesByDual(@RequestBody SysDrugDualEntity entity) {
        // 获取租户id 设置 TenantId 字段
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        entity.setSignNo(commonRequest.getSignNo());
        entity.setUserId(commonRequest.getUserId());
        entity.setUserName(commonRequest.getUserName());
        //数据新增修改
        sysDrugService.saveUpdatesDual(entity);
        return ResponseData.success();
    }

    /**
     * The tenant is forced onto the query entity so details are looked up within the caller's
     * tenant.
     */
    @GetMapping(value = "/details")
    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    public ResponseData details(SysDrugEntity entity) {
        // 获取租户id 设置 TenantId 字段
        Integer tenantId = commonRequest.getTenant();
        entity.setTenantId(tenantId);
        return ResponseData.success(sysDrugService.details(entity));
    }

    /**
     * Returns a single drug only if it is enabled (status "0"), not deleted, and belongs to the
     * caller's tenant; otherwise the success payload carries null.
     */
    @PostMapping(value = "/drugIdDetails")
    @ApiOperation(value = "通过药品id 详情", httpMethod = "POST", notes = "通过药品id 详情")
    public ResponseData<SysDrugEntity> drugIdDetails(@RequestBody SysDrugEntity entity) {
        SysDrugEntity one = sysDrugService.getOne(Wrappers.<SysDrugEntity>lambdaQuery()
                .eq(SysDrugEntity::getId, entity.getId())
                .eq(SysDrugEntity::getTenantId, commonRequest.getTenant())
                .eq(SysDrugEntity::getStatus, "0")
                .eq(SysDrugEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()));
        return ResponseData.success(one);
    }

    @PostMapping(value = "/newDrugIdDetails")
    @ApiOperation(value = "通过药品id 详情", httpMethod = "POST", notes = "防止null值序列化错误")
    public ResponseData<SysDrugEntity> newDrugIdDetails(@RequestBody SysDrugEntity entity) {
        SysDrugEntity one = sysDrugService.getOne(Wrappers.<SysDrugEntity>lambdaQuery()
                .eq(SysDrugEntity::getId, entity.getId())
                .eq(SysDrugEntity::getTenantId, commonRequest.getTenant())
                .eq(SysDrugEntity::getStatus, "0")
                .eq(SysDrugEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()));

        // Unlike drugIdDetails, a missing, disabled or deleted drug yields an error response
        // instead of a null payload.
        if (one == null) {
            return ResponseData.error("当前药品已被药房禁用！");
        }
        return ResponseData.success(one);
    }

    @PostMapping(value = "/newDrugIdDetailsByDual")
    @ApiOperation(value = "通过药品id 详情", httpMethod = "POST", notes = "防止null值序列化错误")
    public ResponseData<SysDrugEntity> newDrugIdDetailsByDual(@RequestBody SysDrugEntity entity) {
        // Same filter as newDrugIdDetails, applied to the dual drug table.
        SysDrugDualEntity one = sysDrugDualService.getOne(Wrappers.<SysDrugDualEntity>lambdaQuery()
                .eq(SysDrugDualEntity::getId, entity.getId())
                .eq(SysDrugDualEntity::getTenantId, commonRequest.getTenant())
                .eq(SysDrugDualEntity::getStatus, "0")
                .eq(SysDrugDualEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()));

        if (one == null) {
            return ResponseData.error("当前药品已被药房禁用！");
        }
        // The dual entity is copied into SysDrugEntity so callers receive the same shape as the
        // standard lookup.
        SysDrugEntity copy = BeanUtil.copy(one, SysDrugEntity.class);
        return ResponseData.success(copy);
    }

    @PostMapping(value = "/newDrugIdDetailsByCustom")
    @ApiOperation(value = "通过药品id 详情", httpMethod = "POST", notes = "防止null值序列化错误")
    public ResponseData<SysDrugEntity> newDrugIdDetailsByCustom(@RequestBody SysDrugEntity entity) {
        // Same filter as newDrugIdDetails, applied to the custom drug table.
        SysDrugCustomEntity one = sysDrugCustomService.getOne(Wrappers.<SysDrugCustomEntity>lambdaQuery()
                .eq(SysDrugCustomEntity::getId, entity.getId())
                .eq(SysDrugCustomEntity::getTenantId, commonRequest.getTenant())
                .eq(SysDrugCustomEntity::getStatus, "0")
                .eq(SysDrugCustomEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()));

        if (one == null) {
            return ResponseData.error("当前药品已被药房禁用！");
        }
        // Copied into SysDrugEntity for the same uniform response shape as the dual lookup.
        SysDrugEntity copy = BeanUtil.copy(one, SysDrugEntity.class);
        return ResponseData.success(copy);
    }

    @PostMapping(value = "drugIds")
    @ApiOperation(value = "批量药品id 集合", httpMethod = "POST", notes = "批量药品id 集合")
    public ResponseData<SysDrugEntity> drugIds(@RequestBody List<String> ids) {
        // Batch fetch by id limited to the caller's tenant and non-deleted rows; disabled drugs
        // are included, since status is not filtered here.
        List<SysDrugEntity> list = sysDrugService.list(Wrappers.<SysDrugEntity>lambdaQuery()
                .in(SysDrugEntity::getId, ids)
                .eq(SysDrugEntity::getTenantId, commonRequest.getTenant())
                .eq(SysDrugEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()));
        // For a List, isEmptyIfStr is true only when it is null, so this guards null and lets an
        // empty list pass through.
        if (!StrUtil.isEmptyIfStr(list)) {
            list.forEach(drug -> {
                // Copies id into drugsId and drugsType into drugType, filling those fields from
                // the row's own values.
                drug.setDrugsId(drug.getId());
                drug.setDrugType(drug.getDrugsType());
            });
        }
        return ResponseData.success(list);
    }


    @PostMapping(value = "drugIdsByDual")
    @ApiOperation(value = "批量药品id 集合", httpMethod = "POST", notes = "批量药品id 集合")
    public ResponseData<SysDrugEntity> drugIdsByDual(@RequestBody List<String> ids) {
        // The DTO carries only the id list; any tenant or status filtering is left to
        // queryDrugByDual.
        SysDrugDto drugDto = new SysDrugDto();
        drugDto.setDrugIds(ids);
        // Results get the same drugsId/drugType back-fill as drugIds.
        List<SysDrugEntity> list = sysDrugService.queryDrugByDual(drugDto);
        if (!StrUtil.isEmptyIfStr(list)) {
            list.forEach(drug -> {
                drug.setDrugsId(drug.getId());
                drug.setDrugType(drug.getDrugsType());
            });
        }
        return ResponseData.success(list);
    }

    @PostMapping(value = "drugIdsByDevice")
    @ApiOperation(value = "批量药品id 集合", httpMethod = "POST", notes = "批量药品id 集合")
    public ResponseData<SysDrugEntity> drugIdsByDevice(@RequestBody List<String> ids) {
        // Same shape as drugIdsByDual, but resolved through the device drug query.
        SysDrugDto drugDto = new SysDrugDto();
        drugDto.setDrugIds(ids);
        List<SysDrugEntity> list = sysDrugService.queryDrugByDevice(drugDto);
        if (!StrUtil.isEmptyIfStr(list)) {
            list.forEach(drug -> {
                drug.setDrugsId(drug.getId());
                drug.setDrugType(drug.getDrugsType());
            });
        }
        return ResponseData.success(list);
    }

    @PostMapping(value = "drugInternalCodes")
    @ApiOperation(value = "批量药品内部编码id 集合", httpMethod = "POST", notes = "批量药品内部编码id 集合")
    public ResponseData<SysDrugEntity> drugInternalCodes(@RequestBody List<String> internalCodes) {
        // Matches on internalCode instead of id, within the caller's tenant and non-deleted rows,
        // with no field back-fill.
        List<SysDrugEntity> list = sysDrugService.list(Wrappers.<SysDrugEntity>lambdaQuery()
                .in(SysDrugEntity::getInternalCode, internalCodes)
                .eq(SysDrugEntity::getTenantId, commonRequest.getTenant())
                .eq(SysDrugEntity::getDelFlag, ConstantsEnums.DEL_FLAG_ZERO.getValue()));
        return ResponseData.success(list);
    }

    @UserOptLogger(operation = "药品模块")
    @PostMapping(value = "/removeSysDrug")
    @ApiOperation(value = "批量删除", httpMethod = "POST", notes = "批量删除")
    public ResponseData removeSysDrug(@ApiParam(value = "主键集合", required = true) @RequestBody String[] ids) {
        // If ids is null or empty, the array is passed to removeSysDrug unchanged.
        String[] tenantIds = ids;
        if (ids != null && ids.length > 0) {
            // Keeps only ids that exist in the caller's tenant. For example, ["a","b"] where only
            // "a" belongs to this tenant becomes ["a"] before removal.
            tenantIds = sysDrugService.list(Wrappers.<SysDrugEntity>lambdaQuery()
                    .in(SysDrugEntity::getId, Arrays.asList(ids))
                    .eq(SysDrugEntity::getTenantId, commonRequest.getTenant()))
                    .stream()
                    .map(SysDrugEntity::getId)
                    .toArray(String[]::new);
        }
        // The service result is wrapped as the success payload.
        return ResponseData.success(sysDrugService.removeSysDrug(tenantIds));
    }

    @UserOptLogger(operation = "药品模块")
    @PostMapping("/drugStatus")
    @ApiOperation(value = "启动/暂停", httpMethod = "POST", notes = "启动/暂停")
    public ResponseData drugStatus(@RequestBody SysDrugEntity entity){
        // 获取租户id 设置 TenantId 字段
        entity.setTenantId(commonRequest.getTenant());
        return ResponseData.success(sysDrugService.drugStatus(entity));
    }

    @UserOptLogger(operation = "药品模块")
    @PostMapping("/drugStatusByDual")
    @ApiOperation(value = "启动/暂停", httpMethod = "POST", notes = "启动/暂停")
    public ResponseData drugStatusByDual(@RequestBody SysDrugDualEntity entity){
        // 获取租户id 设置 TenantId 字段
        entity.setTenantId(commonRequest.getTenant());
        // Same toggle for a dual-table entity; the tenant is stamped the same way before the call.
        return ResponseData.success(sysDrugService.drugStatus(entity));
    }

    @PostMapping(value = "/import")
    @ApiOperation(value = "[中药]普通导入 Excel", httpMethod = "POST", notes = "[中药]普通导入 Excel")
    public ResponseData importX(@RequestPart("file") MultipartFile file) throws IOException {
        // DrugListener collects the rows as DrugVo while EasyExcel reads the upload.
        List<DrugVo> userList = EasyExcelUtil.importExcel(file, new DrugVo(), new DrugListener());
        List<SysDrugEntity> sysDrugEntities = BeanUtil.copyList(userList, SysDrugEntity.class);
        // Each parsed row gets the caller's tenant before insertion.
        sysDrugEntities.forEach(item -> item.setTenantId(commonRequest.getTenant()));
        // MyBatis-Plus saveBatch inserts in chunks of 1000. For example, 2500 rows go in as 1000,
        // 1000 and 500.
        sysDrugService.saveBatch(sysDrugEntities, 1000);
        // The response echoes the parsed Excel rows, not the saved entities.
        return ResponseData.success(userList);
    }


    /**
     * Constructor injection for the final collaborators; Spring supplies them when the controller
     * bean is created.
     */
    public SysDrugController(SysDrugService sysDrugService, SysDrugDualService sysDrugDualService, SysDrugCustomService sysDrugCustomService, CommonRequest commonRequest, SysDrugClassificationMiddleService drugClassificationMiddleService, SysDictService sysDictService) {
        this.sysDrugService = sysDrugService;
        this.sysDrugDualService = sysDrugDualService;
        this.sysDrugCustomService = sysDrugCustomService;
        this.commonRequest = commonRequest;
        this.drugClassificationMiddleService = drugClassificationMiddleService;
        this.sysDictService = sysDictService;
    }
}
