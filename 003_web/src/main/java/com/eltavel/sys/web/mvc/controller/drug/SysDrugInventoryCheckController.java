/*
 * Manages drug-store stocktake sheets, each a header row with an audit status plus detail rows,
 * one per drug batch counted. saveUpdate creates or edits a sheet. auditStatus moves it through
 * the states named in its own comments: delete ("5"), physical count ("2"), audit ("3") and
 * complete ("4"), replacing detail rows along the way. Only completion touches stock: for each
 * stored detail row it adjusts the drug inventory total, writes an access record and adjusts the
 * matching batch, all in one transaction.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryCheckDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.inventory.SysDrugAccessEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugBatchEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckPrescriptionEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugAccessService;
import com.eltavel.sys.web.service.SysDrugBatchService;
import com.eltavel.sys.web.service.SysDrugInventoryCheckPrescriptionService;
import com.eltavel.sys.web.service.SysDrugInventoryCheckService;
import com.eltavel.sys.web.service.SysDrugInventoryService;
import com.eltavel.sys.web.service.SysDrugQcQmService;

import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.RequiredArgsConstructor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/inventoryCheck")
@RequiredArgsConstructor
public class SysDrugInventoryCheckController {
    private static final Logger log = LoggerFactory.getLogger(SysDrugInventoryCheckController.class);
    private static Logger logger = LoggerFactory.getLogger(SysDrugInventoryCheckController.class);

    /**
     * Supplies the current tenant ID and user name; every tenant filter and the checkUse and
     * auditUse names in this class come from it.
     */
    private final CommonRequest commonRequest;
    private final SysDrugInventoryCheckService checkService;
    private final SysDrugInventoryCheckPrescriptionService checkPrescriptionService;
    private final SysDrugInventoryService drugInventoryService;
    private final SysDrugQcQmService sysDrugQcQmService;
    private final SysDrugBatchService sysDrugBatchService;
    private final SysDrugAccessService sysDrugAccessService;

    @ApiOperation(value = "分页", httpMethod = "GET", notes = "分页")
    @GetMapping("/pageList")
    @AntiRefresh
    public ResponseData pageList(Page page, SysDrugInventoryCheckDto dto) {
        // The tenant from the request context overwrites any tenantId the client put in the query,
        // so paging stays within the caller's tenant.
        Integer tenantId = commonRequest.getTenant();
        dto.setTenantId(tenantId);
        return ResponseData.success(checkService.pageList(page,dto));
    }
    /**
     * Creates a sheet when the DTO has no ID, otherwise updates it, then rewrites its whole detail
     * list; any exception rolls back every write here as one unit.
     */
    @UserOptLogger(operation = "药库库存盘点新增/编辑")
    @PostMapping("/saveUpdate")
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdate(@RequestBody SysDrugInventoryCheckDto dto) {

        // This check runs before the create/edit split, so any sheet of this tenant still at
        // status "1" blocks both new sheets and edits, including edits of that same sheet.
        List<SysDrugInventoryCheckEntity> list = checkService.list(Wrappers.<SysDrugInventoryCheckEntity>lambdaQuery()
                .eq(SysDrugInventoryCheckEntity::getAuditStatus, "1")
                .eq(SysDrugInventoryCheckEntity::getTenantId, commonRequest.getTenant()));

        if (list.size() > 0) {
            throw new BusinessException("药库盘点有未完成盘点单，不允许新建！{list}");
        }

        SysDrugInventoryCheckEntity entity = BeanUtil.copy(dto, SysDrugInventoryCheckEntity.class);
        Integer tenantId = commonRequest.getTenant();

        // StrUtil.isEmpty is true for both null and "", so either value leads to creating a new
        // sheet.
        if (StrUtil.isEmpty(entity.getId())) {

            // 主表ID
            String guiID = UUIDUtils.getRandom(5, true);
            entity.setId(guiID);
            // New sheets start at status "1", the status the open-sheet check above looks for, and
            // the check time is set server-side.
            entity.setAuditStatus("1");
            entity.setCheckTime(new Date());
            entity.setTenantId(tenantId);
            checkService.save(entity);


        } else {
            //修改

            entity.setUpdateTime(new Date());
            checkService.updateById(entity);
            // Existing detail rows are deleted by sheet ID so the list below replaces them instead
            // of adding to them.
            checkPrescriptionService.remove(Wrappers.<SysDrugInventoryCheckPrescriptionEntity>lambdaQuery().eq(SysDrugInventoryCheckPrescriptionEntity::getDrugInventoryCheckId,dto.getId()));

        }
        List<SysDrugInventoryCheckPrescriptionEntity> checkPreList = dto.getCheckPreList();
        // This check comes after the header write, so the exception also rolls that write back. An
        // empty list passes and leaves the sheet with no detail rows.
        if (ObjectUtil.isNull(checkPreList)) {
            throw new BusinessException("药库库存盘点-附表集合不能为空！{checkPreList}");
        }

        // 明细表ID
        checkPreList.forEach(prescription ->{
            String uuid = UUIDUtils.getRandom(5, true);
            prescription.setId(uuid);
            prescription.setDrugInventoryCheckId(entity.getId());
            prescription.setCreateTime(new Date());
        });

        List<SysDrugInventoryCheckPrescriptionEntity> checkPresList = BeanUtil.copyList(checkPreList, SysDrugInventoryCheckPrescriptionEntity.class);
        // Inserts in flushes of up to 2000 rows, e.g. 4500 rows go out as 2000, 2000 and 500.
        checkPrescriptionService.saveBatch(checkPresList,2000);

        return ResponseData.success(entity).saveUpdate();
    }
    @GetMapping("/details")
    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    public ResponseData details(Page page,SysDrugInventoryCheckPrescriptionEntity entity) {
        // The sheet ID is read from the bound entity's id field, not from drugInventoryCheckId.
        return ResponseData.success(checkPrescriptionService.page(page,
                Wrappers.<SysDrugInventoryCheckPrescriptionEntity>lambdaQuery()
                        .eq(SysDrugInventoryCheckPrescriptionEntity::getDrugInventoryCheckId, entity.getId())));
    }
    /**
     * Dispatches on the requested auditStatus string. Values other than "2" to "5", such as "1",
     * match no branch and return success without writing anything.
     */
    @UserOptLogger(operation = "药库库存盘点审核状态")
    @PostMapping("/auditStatus")
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation(value = "药库盘点审核状态", httpMethod = "POST", notes = "药库盘点审核状态")
    public ResponseData auditStatus(@RequestBody SysDrugInventoryCheckDto dto) {

        SysDrugInventoryCheckEntity entity = BeanUtil.copy(dto, SysDrugInventoryCheckEntity.class);
        String auditStatus = entity.getAuditStatus();
        // 获取当前登录人员的NAME
        String userName = commonRequest.getUserName();

        // 删除
        if ("5".equals(auditStatus)) {
            // Deletes the header and then its detail rows by the same ID, and returns early so no
            // other branch runs.
            checkService.removeById(entity);
            checkPrescriptionService.remove(Wrappers.<SysDrugInventoryCheckPrescriptionEntity>lambdaQuery().eq(SysDrugInventoryCheckPrescriptionEntity::getDrugInventoryCheckId,entity.getId()));
            return ResponseData.success();
        }

        // 实盘使用
        if ("2".equals(auditStatus)) {
            // Stores the logged-in user as the counter, writes the header fields from the request,
            // then replaces the detail rows as saveUpdate does. This branch has no return and
            // reaches the final success response.
            entity.setCheckUse(userName);
            checkService.updateById(entity);
            checkPrescriptionService.remove(Wrappers.<SysDrugInventoryCheckPrescriptionEntity>lambdaQuery().eq(SysDrugInventoryCheckPrescriptionEntity::getDrugInventoryCheckId,dto.getId()));

        //新增附表
            List<SysDrugInventoryCheckPrescriptionEntity> checkPreList = dto.getCheckPreList();
        // Runs after the header update and row delete; throwing here rolls both back.
        if (ObjectUtil.isNull(checkPreList)) {
            throw new BusinessException("药库库存盘点-附表集合不能为空！{checkPreList}");
        }

            // 明细表ID
            checkPreList.forEach(prescription ->{
                String uuid = UUIDUtils.getRandom(5, true);
                prescription.setId(uuid);
                prescription.setDrugInventoryCheckId(entity.getId());
                prescription.setCreateTime(new Date());
            });


            List<SysDrugInventoryCheckPrescriptionEntity> checkPresList = BeanUtil.copyList(checkPreList, SysDrugInventoryCheckPrescriptionEntity.class);
            checkPrescriptionService.saveBatch(checkPresList,2000);
        }

        // 审核使用
        if ("3".equals(auditStatus)) {
            // Records the auditor and sets checkNumber to the number of submitted detail rows,
            // e.g. 12 rows give 12.
            entity.setAuditUse(userName);
            int size = dto.getCheckPreList().size();
            entity.setCheckNumber(size);
            checkService.updateById(entity);

            List<SysDrugInventoryCheckPrescriptionEntity> checkPreList = dto.getCheckPreList();
            if (ObjectUtil.isNull(checkPreList)) {
                throw new BusinessException("药库库存盘点-附表集合不能为空！{checkPreList}");
            }

            BigDecimal retailPricePl = entity.getRetailPricePl();
            // For a BigDecimal, isBlankIfStr is true only when the value is null, so a zero total
            // passes. These checks run after updateById, and a failure rolls that write back.
            if (StrUtil.isBlankIfStr(retailPricePl)) {
                throw new BusinessException("零售盈亏合计不能为空！{retailPricePl}");
            }

            BigDecimal purchasePricePl = entity.getPurchasePricePl();
            if (StrUtil.isBlankIfStr(purchasePricePl)) {
                throw new BusinessException("进价盈亏合计不能为空！{purchasePricePl}");
            }

            BigDecimal actualPricePl = entity.getActualPricePl();
            if (StrUtil.isBlankIfStr(actualPricePl)) {
                throw new BusinessException("实际零售总额不能为空！{actualPricePl}");
            }

            checkPrescriptionService.remove(Wrappers.<SysDrugInventoryCheckPrescriptionEntity>lambdaQuery()
                    .eq(SysDrugInventoryCheckPrescriptionEntity::getDrugInventoryCheckId,entity.getId()));
            // Unlike saveUpdate and status "2", rows are saved as submitted, keeping whatever ID
            // and sheet link the client sent.
            checkPrescriptionService.saveBatch(checkPreList,2000);
            return ResponseData.success();
        }
        //完成
        if ("4".equals(auditStatus)) {


            // The header is written first. The stock changes below read the detail rows already
            // stored, not the request body.
            checkService.updateById(entity);
            // 库存修改

            List<SysDrugInventoryCheckPrescriptionEntity> list = checkPrescriptionService.list(
                    Wrappers.<SysDrugInventoryCheckPrescriptionEntity>lambdaQuery()
                            .eq(SysDrugInventoryCheckPrescriptionEntity::getDrugInventoryCheckId, entity.getId()));

            // Per row the order is inventory total, then access record, then batch. An exception
            // on any row rolls back the header update and all earlier rows.
            if (ObjectUtil.isNotNull(list))
            list.forEach(prescription->{
                // 修改 【药品库存】 实际库存、进价总额、实际零售总额
                updateDrugInventory(prescription);
                // 新增 【进销存】 类型、批号、有效期、数量、单位、来源、时间
                saveDruAccess(prescription,entity);
                // 修改 【药品批次】 账面库存、进价总额、实际零售总额
                updateDrugBatch(prescription);

        });
        }

        return ResponseData.success();
    }

    private void updateDrugBatch(SysDrugInventoryCheckPrescriptionEntity prescription) {

        // drugNum is book minus physical: book 100 and physical 95 give 5. A surplus (book 95,
        // physical 100) gives -5, which raises stock when subtracted below.
        Integer drugNum = prescription.getBookInventory() - prescription.getPhysicalInventory();

        // Looks up the batch by drug, purchase price, expiry and batch number, and takes the first
        // match.
        SysDrugBatchEntity one = sysDrugBatchService.getOne(Wrappers.<SysDrugBatchEntity>lambdaQuery()
                .eq(SysDrugBatchEntity::getDrugId, prescription.getDrugId())
                .eq(SysDrugBatchEntity::getPurchasePrice, prescription.getPurchasePrice())
                .eq(SysDrugBatchEntity::getEffectiveTime, prescription.getEffectiveTime())
                .eq(SysDrugBatchEntity::getBatchNumber, prescription.getBatchNumber()).last("limit 1"));

        Integer residue = one.getBookInventory();

        // E.g. batch book inventory 40 with a shortfall of 5 gives 35.
        Integer bookInventoryAfter = residue - drugNum;

        BigDecimal purchasePrice = one.getPurchasePrice();
        BigDecimal retailPrice = one.getRetailPrice();

        // Both amounts are recomputed from the batch's unit prices times the new quantity, e.g. 35
        // × 2.50 = 87.50, rather than adjusted by the difference.
        BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(bookInventoryAfter));

        BigDecimal retailAmount = retailPrice.multiply(BigDecimal.valueOf(bookInventoryAfter));
        one.setBookInventory(bookInventoryAfter);
        one.setPurchaseAmount(purchaseAmount);
        one.setRetailAmount(retailAmount);

        // The update filter is only drug ID and batch number, so every batch row sharing that pair
        // receives the values of the row found above.
        sysDrugBatchService.update(one,Wrappers.<SysDrugBatchEntity>lambdaQuery()
                .eq(SysDrugBatchEntity::getDrugId, prescription.getDrugId())
                .eq(SysDrugBatchEntity::getBatchNumber, prescription.getBatchNumber()));
    }


    /**
     * Writes one access record per detail row, with the sheet ID in wayNom linking it to the
     * stocktake.
     */
    private void saveDruAccess(SysDrugInventoryCheckPrescriptionEntity prescription,SysDrugInventoryCheckEntity entity) {
        Integer bookInventory = prescription.getBookInventory();
        Integer physicalInventory = prescription.getPhysicalInventory();
        String uuid = UUIDUtils.getRandom(5, true);
        Integer tenantId = commonRequest.getTenant();

        SysDrugAccessEntity drugAccessEntity = new SysDrugAccessEntity();
        drugAccessEntity.setId(uuid);
        // Way type is "Y" for a shortfall and "N" for a surplus; when book equals physical,
        // neither branch runs and no way type is set.
        if (bookInventory > physicalInventory){
            drugAccessEntity.setWayType("Y");
        }
        if(bookInventory < physicalInventory){
            drugAccessEntity.setWayType("N");
        }
        drugAccessEntity.setWayTime(new Date());
        drugAccessEntity.setWayNom(entity.getId());
        // The recorded number is the counted physical quantity, not the difference between book
        // and physical.
        drugAccessEntity.setNumber(prescription.getPhysicalInventory());
        drugAccessEntity.setUnit(prescription.getUnit());
        drugAccessEntity.setBatchNumber(prescription.getBatchNumber());
        drugAccessEntity.setEffectiveTime(prescription.getEffectiveTime());
        drugAccessEntity.setTenantId(tenantId);
        drugAccessEntity.setDrugId(prescription.getDrugId());
        drugAccessEntity.setDrugName(prescription.getDrugName());
        sysDrugAccessService.save(drugAccessEntity);
    }

    private void updateDrugInventory(SysDrugInventoryCheckPrescriptionEntity prescription) {
        // The inventory row is matched by drug ID alone, and the update below uses the same
        // filter.
        SysDrugInventoryEntity copy = drugInventoryService.getOne(
                Wrappers.<SysDrugInventoryEntity>lambdaQuery()
                        .eq(SysDrugInventoryEntity::getDrugId, prescription.getDrugId()));

        Integer actualInventory = copy.getActualInventory();
        Integer drugNum = prescription.getBookInventory() - prescription.getPhysicalInventory();

        // E.g. actual inventory 100 with a shortfall of 5 gives 95. At a purchase price of 2.50,
        // the purchase amount becomes 237.50; the retail amount is recomputed the same way.
        Integer realityNum = actualInventory - drugNum;
        copy.setActualInventory(realityNum);

        BigDecimal purchasePrice = copy.getPurchasePrice();
        BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(realityNum));
        copy.setPurchaseAmount(purchaseAmount);

        BigDecimal retailPrice = copy.getRetailPrice();
        BigDecimal retailAmount = retailPrice.multiply(BigDecimal.valueOf(realityNum));
        copy.setRetailAmount(retailAmount);

        drugInventoryService.update(copy,
                Wrappers.<SysDrugInventoryEntity>lambdaQuery()
                        .eq(SysDrugInventoryEntity::getDrugId, prescription.getDrugId()));
    }


}
