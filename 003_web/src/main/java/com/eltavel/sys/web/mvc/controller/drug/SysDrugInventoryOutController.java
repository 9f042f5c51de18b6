/*
 * Handles outbound orders for the drug warehouse. An order is a header row plus line items, saved
 * together by saveUpdate, listed by pageList and details, and deleted in bulk by
 * removeDrugInventoryOut. Confirmation through auditStatus with status "2" applies the order to
 * stock. It writes substance and access records, then for each line item lowers the drug's
 * inventory row, books the outbound on today's opening/closing row and lowers the matching batch
 * stock, all in one transaction. The tenant, user name and user id come from CommonRequest on each
 * request. Line items must be saved before confirmation, because confirmation reads them back from
 * storage.
 */
package com.eltavel.sys.web.mvc.controller.drug;

import cn.hutool.core.util.ObjectUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.annotation.AntiRefresh;
import com.eltavel.sys.api.annotation.UserOptLogger;
import com.eltavel.sys.api.dto.drug.SysDrugInventoryOutDto;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.inventory.SysDrugAccessEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugBatchEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryCheckEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugQcQmEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugSubstanceEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.web.call_function.HsUploadExtend;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugAccessService;
import com.eltavel.sys.web.service.SysDrugBatchService;
import com.eltavel.sys.web.service.SysDrugInventoryCheckService;
import com.eltavel.sys.web.service.SysDrugInventoryOutPrescriptionService;
import com.eltavel.sys.web.service.SysDrugInventoryOutService;
import com.eltavel.sys.web.service.SysDrugInventoryOutTempService;
import com.eltavel.sys.web.service.SysDrugInventoryService;
import com.eltavel.sys.web.service.SysDrugQcQmService;
import com.eltavel.sys.web.service.SysDrugSubstanceService;

import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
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

/**
 * <p>
 *  (SysDrugInventoryOut)表控制层
 * </p>
 */
@RestController
@RequestMapping("/drugInventoryOut")
@RequiredArgsConstructor
public class SysDrugInventoryOutController{

    /**
     * Used only during confirmation, and only when the order's outbound method equals
     * OUT_BOUND_METHOD_1; it receives the stored header.
     */
    private final SysDrugInventoryOutTempService sysDrugInventoryOutTempService;

    /**
     * Writes progress markers before each of the three per-line stock updates in auditStatus.
     */
    private static Logger logger = LoggerFactory.getLogger(SysDrugInventoryOutController.class);

    /**
     * Supplies the current tenant id, user name and user id; the tenant filters and the
     * operator/audit fields in this controller read them from here.
     */
    private final CommonRequest commonRequest;

    /**
     * Owns the header rows: paging, save, update, lookup by id and bulk removal.
     */
    private final SysDrugInventoryOutService drugInventoryOutService;

    /**
     * Owns the line-item rows, linked to a header through drugInventoryOutId.
     */
    private final SysDrugInventoryOutPrescriptionService outPrescriptionService;

    /**
     * Drug inventory rows, one looked up per drug id when a line item is confirmed.
     */
    private final SysDrugInventoryService drugInventoryService;

    /**
     * Per-day opening/closing rows that accumulate inbound and outbound quantities and amounts.
     */
    private final SysDrugQcQmService sysDrugQcQmService;

    /**
     * Batch rows whose book inventory is lowered on confirmation.
     */
    private final SysDrugBatchService sysDrugBatchService;

    /**
     * Receives one access record per line item when an order is confirmed.
     */
    private final SysDrugAccessService sysDrugAccessService;

    /**
     * Read only to refuse saving while an inventory check is in progress.
     */
    private final SysDrugInventoryCheckService checkService;

    /**
     * Receives one substance record per line item, copied from the line items on confirmation.
     */
    private final SysDrugSubstanceService drugSubstanceService;
    /**
     * Called on confirmation only for orders whose outbound method equals OUT_BOUND_METHOD_10, and
     * is passed the stored header.
     */
    private final HsUploadExtend hsUploadExtend;

    /**
     * Pages headers for the caller's tenant; the filtering itself is done by the service.
     */
    @GetMapping("/pageList")
    @ApiOperation(value = "药库出库分页", httpMethod = "GET", notes = "药库出库分页")
    @AntiRefresh
    public ResponseData pageList(Page page, SysDrugInventoryOutDto dto){
        // The tenant from the request overwrites any tenantId bound from the query string, so the
        // page stays within the caller's tenant.
        Integer tenantId = commonRequest.getTenant();
        dto.setTenantId(tenantId);
        return ResponseData.success(drugInventoryOutService.pageList(page, dto));
    }

    /**
     * Creates or replaces an order together with its full line-item list; rollbackFor Exception
     * means any exception thrown below undoes the header save and the line-item deletion.
     */
    @PostMapping("/saveUpdate")
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation(value = "新增或修改", httpMethod = "POST", notes = "新增或修改")
    public ResponseData saveUpdate(@RequestBody SysDrugInventoryOutDto dto){
        // Any inventory-check row for this tenant that still has the CHECK_ING status blocks
        // outbound saves. The check runs before any write.
        List<SysDrugInventoryCheckEntity> list = checkService.list(Wrappers.<SysDrugInventoryCheckEntity>lambdaQuery().eq(SysDrugInventoryCheckEntity::getAuditStatus, DictEnums.CHECK_ING.getCode())
                .eq(SysDrugInventoryCheckEntity::getTenantId, commonRequest.getTenant()));
        if (list.size() > 0) {
            throw new BusinessException("当前药库正在盘点中，不能进行出库操作！{list}");
        }

        // An empty id on the copied entity marks a new order; any other id is treated as an
        // existing order to overwrite.
        SysDrugInventoryOutEntity entity = BeanUtil.copy(dto, SysDrugInventoryOutEntity.class);
        // Read once and reused for the header and for every line item.
        Integer tenantId = commonRequest.getTenant();
        String userName = commonRequest.getUserName();
        // A new order gets a random id, a creation time, the tenant and the outbound operator
        // here. An existing order keeps whatever values the DTO carries for these fields.
        if (StrUtil.isEmpty(entity.getId())) {
            // 主键生成
            String guiID = UUIDUtils.getRandom(5, true);
            entity.setId(guiID);
            entity.setCreateTime(new Date());
            entity.setTenantId(tenantId);
            // 出库操作人员信息
            entity.setOutboundUse(userName);
            // Plain insert for a new order.
            drugInventoryOutService.save(entity);
        } else {
            // The existing header is saved as sent, and then all of its line items are deleted.
            // The list in the request fully replaces the old items instead of being merged with
            // them.
            drugInventoryOutService.saveOrUpdate(entity);
            //删除出库附表
            outPrescriptionService.remove(Wrappers.<SysDrugInventoryOutPrescriptionEntity>lambdaQuery().eq(SysDrugInventoryOutPrescriptionEntity::getDrugInventoryOutId,dto.getId()));
        }

        // A null list fails at size(), and an empty list throws BusinessException. Both happen
        // after the header write, so the transaction rollback also discards the header change and
        // the deletion.
        List<SysDrugInventoryOutPrescriptionEntity> drugOutPreList = dto.getDrugInPreList();
        if (drugOutPreList.size() <= 0) {
            throw new BusinessException("药库出库-附表不能为空！{drugOutPreList}");
        }
        // Every item gets a fresh id, even one resent from an earlier save, so replaced items
        // never collide with the rows just deleted. Each item is also stamped with the tenant and
        // the header id.
        drugOutPreList.forEach(prescription -> {
            String uuID = UUIDUtils.getRandom(5, true);
            prescription.setId(uuID);
            prescription.setTenantId(tenantId);
            // 关联出库主表id
            prescription.setDrugInventoryOutId(entity.getId());

        });
        // The items are copied after their ids and links are set, so the copies carry them; the
        // insert then runs in batches of 2000 rows.
        List<SysDrugInventoryOutPrescriptionEntity> sysDrugEntities = BeanUtil.copyList(drugOutPreList, SysDrugInventoryOutPrescriptionEntity.class);
        outPrescriptionService.saveBatch(sysDrugEntities,2000);
        // The response body carries no ids, so a client that needs the generated header id has to
        // read it back through pageList.
        return ResponseData.success().saveUpdate();
    }

    /**
     * Returns only the line items of one order; the header is not included.
     */
    @GetMapping("/details")
    @ApiOperation(value = "详情", httpMethod = "GET", notes = "详情")
    @AntiRefresh
    public ResponseData details(SysDrugInventoryOutEntity entity){
        // Items are matched by header id alone, taken from the request parameter id.
        List<SysDrugInventoryOutPrescriptionEntity> list = outPrescriptionService.list(Wrappers.<SysDrugInventoryOutPrescriptionEntity>lambdaQuery().eq(SysDrugInventoryOutPrescriptionEntity::getDrugInventoryOutId,entity.getId()));
        return ResponseData.success(list);
    }

    /**
     * 药库出库审核状态
     *
     *           生成未确认中 (编辑 重新保存，确认状态)
     *           确认状态
     */

    @GetMapping("/auditStatus")
    @Transactional(rollbackFor = Exception.class)
    @ApiOperation(value = "药库出库审核状态", httpMethod = "GET", notes = "药库出库审核状态")
    public ResponseData auditStatus(SysDrugInventoryOutEntity entity){
        // An id is required for every status change, confirming or not.
        if (StrUtil.isEmpty(entity.getId())) {
            throw new BusinessException("出库表主键id不能为空！{id}");
        }
        // The status comes from the request; the stored status is consulted only for the
        // already-confirmed check below.
        String auditStatus = entity.getAuditStatus();
        // Only status "2" applies the order to stock. Any other value skips to the final status
        // update and changes no stock.
        if ("2".equals(auditStatus)) {
            // 查询本条出库单
            SysDrugInventoryOutEntity byId = drugInventoryOutService.getById(entity);

            // A single timestamp is shared by every access record's way time and by the order's
            // confirm time, so these values match each other exactly.
            Date date = new Date();
            // 查询当前记录 是否已经 确认过（状态为2） 若已确认，继续执行 插入到 出库管理、库存管理  会出现重复数据
            // 根据 单据id 判断当前查询到数据 是否属于重复数据？
            SysDrugInventoryOutEntity one = drugInventoryOutService.getOne(Wrappers.<SysDrugInventoryOutEntity>lambdaQuery().eq(SysDrugInventoryOutEntity::getId, byId.getId()).eq(SysDrugInventoryOutEntity::getAuditStatus, "2"));
            // For a non-string object, isEmptyIfStr is true only for null. So any row found means
            // the order is already confirmed, and the method returns early without writing
            // anything or updating the operator.
            if (!StrUtil.isEmptyIfStr(one)) {
                // The response is still a success, with a message instead of an error, so the
                // client treats a repeated confirm as harmless.
                return ResponseData.success().msg("已经确认过,返回出库管理查看状态");
            }
            // 出库方式1 保存出库临时记录
            if (DictEnums.OUT_BOUND_METHOD_1.getCode().equals(byId.getOutboundMethod())){
                // Saves a temporary outbound record built from the stored header.
                sysDrugInventoryOutTempService.sysDrugInventoryOutTempSave(byId);
            }
            // 退货出库
            if (DictEnums.OUT_BOUND_METHOD_10.getCode().equals(byId.getOutboundMethod())){
                // 上传退货出库信息
                hsUploadExtend.purchaseReturnContext(byId);
            }

            // 药品出库附表根据主表id 查询
            List<SysDrugInventoryOutPrescriptionEntity> listP = outPrescriptionService.outPrescList(entity);
            // 新增出库药品单据详情
            List<SysDrugSubstanceEntity> drugSubstanceList = BeanUtil.copyList(listP, SysDrugSubstanceEntity.class);
            // Substance rows are filled by copying line-item fields by name, then inserted in
            // batches of 2000. No ids are assigned here, unlike the access rows below.
            drugSubstanceService.saveBatch(drugSubstanceList,2000);
            // 新增 药品出入库流水表记录
            List<SysDrugAccessEntity> drugAccessList = BeanUtil.copyList(listP, SysDrugAccessEntity.class);
            // Each access row gets a fresh random id and the shared confirmation time as its way
            // time before the batch insert.
            drugAccessList.forEach(access -> {
                // 主键生成
                access.setId(UUIDUtils.getRandom(5,true));
                access.setWayTime(date);
            });
            // Access rows are inserted with the service's default batch size.
            sysDrugAccessService.saveBatch(drugAccessList);
            // 出库附表循环(一个单据下的药品列表)
            // 数据库有三次修改
            if (ObjectUtil.isNotNull(listP)) {
                // For each item the three updates run in the same order: inventory,
                // opening/closing row, batch. A failure in any of them rolls back every write of
                // this confirmation, including the substance and access inserts above.
                listP.forEach(prescription -> {
                    logger.info("============开始==========修改药库表【sys_drug_inventory】==============");
                    // 修改药库表
                    updateDrugInventory(prescription);

                    logger.info("============开始==========期初期末表【sys_drug_qc_qm】==============");
                    //修改期初期末表
                    updateDrugQcQm(prescription, byId);

                    logger.info("============开始==========药库批次表【sys_drug_batch】==============");
                    // 修改批次表(出库时扣除批次库存)
                    updateDrugBatch(prescription);
                });
            }
            // 确认时间
            entity.setConfirmTime(date);
        }

        // 记录操作人
        String userName = commonRequest.getUserName();
        // The operator is recorded for every status change, including non-confirming ones.
        entity.setCompositeUse(userName);
        // The update is limited to this id within the caller's tenant, so an id belonging to
        // another tenant changes no row. It writes the requested status, the operator and, when
        // confirming, the confirm time.
        drugInventoryOutService.update(entity,Wrappers.<SysDrugInventoryOutEntity>lambdaQuery().eq(SysDrugInventoryOutEntity::getId, entity.getId()).eq(SysDrugInventoryOutEntity::getTenantId,commonRequest.getTenant()));
        return ResponseData.success().alreadyUpdateStatus();
    }

    private void saveDrugSubstance(SysDrugInventoryOutPrescriptionEntity prescription, SysDrugInventoryOutEntity byId) {
        // 本条记录单据号
        String id = byId.getId();
        // 出库时间
        Date outboundTime = byId.getOutboundTime();
        // 出库方式
        String outboundMethod = byId.getOutboundMethod();
        // 供应商id
        String supplierId = byId.getSupplierId();
        // 供应商名称
        String supplierName = byId.getSupplierName();
        // 出库仓库
        String outboundWarehouse = byId.getOutboundWarehouse();

        // 采购价
        BigDecimal purchasePrice = prescription.getPurchasePrice();
        // 零售价
        BigDecimal retailPrice = prescription.getRetailPrice();
        // 数量
        Integer drugNum = prescription.getDrugNum();
        // 采购价*数量进行主库赋值
        BigDecimal purchaseJ = purchasePrice.multiply(BigDecimal.valueOf(drugNum));
        // 零售价*数量进行主库赋值
        BigDecimal retailJ = retailPrice.multiply(BigDecimal.valueOf(drugNum));

        // SubstanceEntity （药库出入库流水记录表） 用到了 采购价、零售价、数量、单位、批次号、有效日期、仓库
        SysDrugSubstanceEntity substanceEntity = new SysDrugSubstanceEntity();

        // 单据号
        substanceEntity.setOddNumbers(id);
        // 出入库日期
        substanceEntity.setWarehousingTime(outboundTime);
        // 药品id
        substanceEntity.setDrugId(prescription.getDrugId());
        // 药品名称
        substanceEntity.setDrugName(prescription.getDrugName());
        // 规格
        substanceEntity.setSpecifications(prescription.getSpecifications());
        // 药品类型
        substanceEntity.setDrugType(prescription.getDrugsType());
        // 出入库方式
        substanceEntity.setOutboundMethod(outboundMethod);
        // 供应商单位id
        substanceEntity.setSupplierDepartmentId(supplierId);
        // 供应商单位名称
        substanceEntity.setSupplierDepartmentName(supplierName);
        // 数量
        substanceEntity.setDrugNum(drugNum);
        // 单位
        substanceEntity.setUnit(prescription.getUnit());
        // 采购价
        substanceEntity.setPurchasePrice(purchasePrice);
        // 零售价
        substanceEntity.setRetailPrice(retailPrice);
        // 采购金额
        substanceEntity.setPurchaseAmount(purchaseJ);
        // 零售金额
        substanceEntity.setRetailAmount(retailJ);
        // 批次名
        substanceEntity.setBatchNumber(prescription.getBatchNumber());
        // 操作时间
        substanceEntity.setOperateTime(new Date());
        // 有效期
        substanceEntity.setEffectiveTime(prescription.getEffectiveTime());
        // 仓库
        substanceEntity.setWarehousingWarehouse(outboundWarehouse);
        // 租户id
        substanceEntity.setTenantId(commonRequest.getTenant());
        drugSubstanceService.save(substanceEntity);
    }

    /**
     * 保存药品出入库流水表记录
     */

    private void saveDruAccess(SysDrugInventoryOutPrescriptionEntity prescription, SysDrugInventoryOutEntity byId) {
        // 出入库方式
        String outboundMethod = byId.getOutboundMethod();
        // 生成主键
        String uuid = UUIDUtils.getRandom(5,true);
        // 租户id
        Integer tenantId = commonRequest.getTenant();

        // SysDrugAccessEntity（药品出入库流水记录表） 用到了 出入库方式、出入库时间、出入库单号、数量、单位、批次号、有效日期、租户id、药品id、药品名称
        SysDrugAccessEntity drugAccessEntity = new SysDrugAccessEntity();

        // 主键
        drugAccessEntity.setId(uuid);
        // 出入库方式
        drugAccessEntity.setWayType(outboundMethod);
        // 出入库时间
        drugAccessEntity.setWayTime(byId.getOutboundTime());
        // 出入库单号 出库 所以是本条id
        drugAccessEntity.setWayNom(byId.getId());
        // 数量
        drugAccessEntity.setNumber(prescription.getDrugNum());
        // 单位
        drugAccessEntity.setUnit(prescription.getUnit());
        // 批次号
        drugAccessEntity.setBatchNumber(prescription.getBatchNumber());
        // 有效期
        drugAccessEntity.setEffectiveTime(prescription.getEffectiveTime());
        // 租户id
        drugAccessEntity.setTenantId(tenantId);
        // 药品id
        drugAccessEntity.setDrugId(prescription.getDrugId());
        // 药品名称
        drugAccessEntity.setDrugName(prescription.getDrugName());

        sysDrugAccessService.save(drugAccessEntity);
    }

    /**
     * 修改批次表出库的话 (扣除)
     */
    private void updateDrugBatch(SysDrugInventoryOutPrescriptionEntity prescription) {
        // 数量
        Integer drugNum = prescription.getDrugNum();
        // 修改的时候需要的条件(存在)
        SysDrugBatchEntity one = sysDrugBatchService.getOne(Wrappers.<SysDrugBatchEntity>lambdaQuery()
                .eq(SysDrugBatchEntity::getDrugInventoryInId, prescription.getDrugInventoryInId())
                .eq(SysDrugBatchEntity::getDrugId, prescription.getDrugId())
                .eq(SysDrugBatchEntity::getPurchasePrice, prescription.getPurchasePrice())
                .eq(SysDrugBatchEntity::getEffectiveTime, prescription.getEffectiveTime())
                .eq(SysDrugBatchEntity::getBatchNumber, prescription.getBatchNumber())
                .last("limit 1")
        );
        // 从当前表中获取查询到条件的实时数据
        // 结存数 (之前逻辑)
        Integer residue = one.getBookInventory();
        // 数量计算 (剩余)
        Integer remaining = residue - drugNum;
        // Prices come from the batch row itself, not from the line item. Both amounts are
        // recomputed from the remaining quantity: book inventory 50 with 20 out gives 30
        // remaining, and a purchase price of 2.50 then gives a purchase amount of 75.00.
        BigDecimal purchasePrice = one.getPurchasePrice();
        // Retail amount follows the same rule: retail price times the remaining quantity.
        BigDecimal retailPrice = one.getRetailPrice();
        // New采购金额
        BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(remaining));
        // New零售金额
        BigDecimal retailAmount = retailPrice.multiply(BigDecimal.valueOf(remaining));

        // bookInventory（账面库存） 现结存等于扣除出库数后的剩余数 (NEW)
        one.setBookInventory(remaining);
        // 采购金额重新赋值
        one.setPurchaseAmount(purchaseAmount);
        // 零售金额重新赋值
        one.setRetailAmount(retailAmount);

        // 修改人
        one.setUpdateId(commonRequest.getUserId());

        // 修改时间
        one.setUpdateTime(new Date());

        // The update matches on the same five keys as the lookup, but without limit 1, so every
        // row sharing all five keys receives the values read from the single row found.
        sysDrugBatchService.update(one, Wrappers.<SysDrugBatchEntity>lambdaQuery()
                .eq(SysDrugBatchEntity::getDrugInventoryInId, prescription.getDrugInventoryInId())
                .eq(SysDrugBatchEntity::getDrugId, prescription.getDrugId())
                .eq(SysDrugBatchEntity::getBatchNumber, prescription.getBatchNumber())
                .eq(SysDrugBatchEntity::getPurchasePrice, prescription.getPurchasePrice())
                .eq(SysDrugBatchEntity::getEffectiveTime, prescription.getEffectiveTime())
        );
    }

    /**
     * 修改期初期末表
     */

    private void updateDrugQcQm(SysDrugInventoryOutPrescriptionEntity prescription, SysDrugInventoryOutEntity entity) {
        // The row is built from scratch, and each branch fills only the fields it needs. Four
        // cases are chosen by whether today has a row found by inTime (oneIn) and a row found by
        // outTime (oneOut). With neither, a new row is inserted. With only oneOut, this outbound
        // is added to that row's out totals. With only oneIn, this outbound is written onto that
        // row as today's first outbound. With both, oneOut's totals plus this outbound are written
        // to the row matched by inTime.
        SysDrugQcQmEntity qcQm = new SysDrugQcQmEntity();
        // 租户id
        Integer tenantId = commonRequest.getTenant();
        // 创建人id
        Integer userId = commonRequest.getUserId();
        // 主键
        String uuid = UUIDUtils.getRandom(5,true);
        // 获取当前日期
        LocalDate currentDate = LocalDate.now();
        // 格式化为 yyyy-MM-dd
        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // Today's window runs from "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd 23:59:59" on the server's
        // local date, and both lookups use it: oneIn matches on inTime and oneOut on outTime.
        String dateString = currentDate.format(dtf);
        //一天的开始时间
        String startTime=dateString+" 00:00:00";
        //1天的结束时间
        String endTime=dateString+" 23:59:59";

        // 根据 药品id、当前租户、今日入库时间 查询今日期初期末表
        SysDrugQcQmEntity oneIn = sysDrugQcQmService.getOne(Wrappers.<SysDrugQcQmEntity>lambdaQuery()
                .eq(SysDrugQcQmEntity::getDrugId, prescription.getDrugId())
                .eq(SysDrugQcQmEntity::getTenantId, tenantId)
                .between(SysDrugQcQmEntity::getInTime, startTime, endTime)
                .last(" limit 1")
        );

        // 根据 药品id、当前租户、今日出库时间 查询今日期初期末表
        SysDrugQcQmEntity oneOut = sysDrugQcQmService.getOne(Wrappers.<SysDrugQcQmEntity>lambdaQuery()
                .eq(SysDrugQcQmEntity::getDrugId, prescription.getDrugId())
                .eq(SysDrugQcQmEntity::getTenantId, tenantId)
                .between(SysDrugQcQmEntity::getOutTime, startTime, endTime)
                .last(" limit 1")
        );

        /**
         * 出库不同于入库的逻辑 在出库中，先查oneIn 今日入库的数据，再查今日出库的数据oneOut
         *                              1 今日入库、出库都为空 就新增一条记录
         *                              2 今日出库数据不为空 ---》 出库的数量和金额 获取值(上次出库的数值) + 本次出库的数值
         *                                                  （金额和数量相加）
         *                              3 只有今日入库数据 ---》 在今日入库记录上写入本次出库的数量和金额
         */
        if (StrUtil.isEmptyIfStr(oneIn)) {
            // 今日入库是空 逻辑
            if (StrUtil.isEmptyIfStr(oneOut)) {
                // 今日出库也是空
                // 本条数据放出库里边
                // 主键
                qcQm.setId(uuid);
                // 药品id
                qcQm.setDrugId(prescription.getDrugId());
                // 药品名称
                qcQm.setDrugName(prescription.getDrugName());
                // 药品性质
                qcQm.setDrugProperties(prescription.getDrugProperties());
                // 规格
                qcQm.setSpecifications(prescription.getSpecifications());
                // 生产厂家
                qcQm.setManufacturer(prescription.getManufacturer());
                // 单位
                qcQm.setUnit(prescription.getUnit());
                // 出库数量
                Integer drugNum = prescription.getDrugNum();
                //采购价
                BigDecimal purchasePrice = prescription.getPurchasePrice();
                // 出库采购金额
                BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(drugNum));

                // 零售价
                BigDecimal retailPrice = prescription.getRetailPrice();
                // 出库零售金额
                BigDecimal multiplyAmount = retailPrice.multiply(BigDecimal.valueOf(drugNum));
                // 出库数量新赋值(第一次数据新增)
                qcQm.setOutNum(drugNum);
                // 出库采购金额新赋值(第一次数据新增)
                qcQm.setOutProcureAmount(purchaseAmount);
                // 出库零售金额新赋值(第一次数据新增)
                qcQm.setOutRetailAmount(multiplyAmount);

                // 今日入库是空， 入库数量、金额为0
                qcQm.setInNum(0);
                // With no inbound row today, the new row starts with zero inbound, zero opening
                // and zero terminal values. Only the out quantity and amounts carry this outbound.
                // Example: 4 units at purchase price 3.00 give outNum 4 and an out procure amount
                // of 12.00.
                qcQm.setInProcureAmount(BigDecimal.ZERO);
                // Retail inbound amount is zero for the same reason. The retail out amount is
                // retail price times quantity, computed the same way as the procure amount.
                qcQm.setInRetailAmount(BigDecimal.ZERO);

                // 期初数量
                qcQm.setOpening(0);
                // 采购金额
                qcQm.setOpeningProcureAmount(BigDecimal.ZERO);
                // 零售金额
                qcQm.setOpeningRetailAmount(BigDecimal.ZERO);

                // 期末数量
                qcQm.setTerminal(0);
                //期末 采购金额
                qcQm.setTerminalProcureAmount(BigDecimal.ZERO);
                //期末 零售金额
                qcQm.setTerminalRetailAmount(BigDecimal.ZERO);

                //暂时先为0
                qcQm.setWeightedMean(BigDecimal.ZERO);
                //租户id
                qcQm.setTenantId(tenantId);
                // 本条数据新增时间
                qcQm.setCreateTime(new Date());
                // 本条数据出库时间
                qcQm.setOutTime(new Date());
                // 创建人
                qcQm.setCreateId(userId);

                // 新增
                sysDrugQcQmService.save(qcQm);

            } else {
                // 出库不为空 出库数据要做累加处理
                // 出库数量
                Integer drugNum = prescription.getDrugNum();
                //采购价
                BigDecimal purchasePrice = prescription.getPurchasePrice();
                // 出库采购金额
                BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(drugNum));

                // 零售价
                BigDecimal retailPrice = prescription.getRetailPrice();
                // 出库零售金额
                BigDecimal multiplyAmount = retailPrice.multiply(BigDecimal.valueOf(drugNum));

                // 本次出库采购金额和上一次的出库采购金额
                BigDecimal inP = oneOut.getOutProcureAmount().add(purchaseAmount);

                // 本次出库零售金额和上一次的出库零售金额
                BigDecimal inR = oneOut.getOutRetailAmount().add(multiplyAmount);

                // 本次出库数量和上一次的出库数量  相加
                Integer inNum = oneOut.getOutNum() + drugNum;
                // 出库数量新赋值
                qcQm.setOutNum(inNum);
                // 出库采购金额新赋值
                qcQm.setOutProcureAmount(inP);
                // 出库零售金额新赋值
                qcQm.setOutRetailAmount(inR);

                // 唯一的修改 最新的出库的数量和金额
                sysDrugQcQmService.update(qcQm,Wrappers.<SysDrugQcQmEntity>lambdaQuery()
                        .eq(SysDrugQcQmEntity::getTenantId, tenantId)
                        .eq(SysDrugQcQmEntity::getDrugId, prescription.getDrugId())
                        .between(SysDrugQcQmEntity::getOutTime, startTime, endTime)
                        .last(" limit 1")
                );

            }


        } else {
            // fixMe 如果当前日期不为空 疑问 当前日期新建期初期末表和编辑期初期末表 会不会同属于一张表 只有一条当日数据呢？
            if (StrUtil.isEmptyIfStr(oneOut)) {
                // 1 出库数量
                Integer drugNum = prescription.getDrugNum();
                //采购价
                BigDecimal purchasePrice = prescription.getPurchasePrice();
                // 出库采购金额
                BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(drugNum));

                // 零售价
                BigDecimal retailPrice = prescription.getRetailPrice();
                // 出库零售金额
                BigDecimal multiplyAmount = retailPrice.multiply(BigDecimal.valueOf(drugNum));

                // 出库数量新赋值(今日第一次出库)
                qcQm.setOutNum(drugNum);
                // 出库采购金额新赋值(今日第一次出库)
                qcQm.setOutProcureAmount(purchaseAmount);
                // 出库零售金额(今日第一次出库)
                qcQm.setOutRetailAmount(multiplyAmount);
                // 本条数据出库时间
                qcQm.setOutTime(new Date());

                // Setting outTime on the inbound row matters: a later outbound today finds this
                // row as oneOut and adds to its totals instead of overwriting them. Example: 5 out
                // now, then 3 more later, gives outNum 8.
                sysDrugQcQmService.update(qcQm,Wrappers.<SysDrugQcQmEntity>lambdaQuery()
                        .eq(SysDrugQcQmEntity::getTenantId, tenantId)
                        .eq(SysDrugQcQmEntity::getDrugId, prescription.getDrugId())
                        .between(SysDrugQcQmEntity::getInTime, startTime, endTime)
                        .last(" limit 1")
                );

            } else {
                // 2 入库、出库都不为空
                // 出库数量
                Integer drugNum = prescription.getDrugNum();
                //采购价
                BigDecimal purchasePrice = prescription.getPurchasePrice();
                // 出库采购金额
                BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(drugNum));

                // 零售价
                BigDecimal retailPrice = prescription.getRetailPrice();
                // 出库零售金额
                BigDecimal multiplyAmount = retailPrice.multiply(BigDecimal.valueOf(drugNum));

                // 本次出库采购金额和上一次的出库采购金额
                BigDecimal inP = oneOut.getOutProcureAmount().add(purchaseAmount);

                // 本次出库零售金额和上一次的出库零售金额
                BigDecimal inR = oneOut.getOutRetailAmount().add(multiplyAmount);

                // 本次出库数量和上一次的出库数量  相加
                Integer inNum = oneOut.getOutNum() + drugNum;
                // 出库数量新赋值
                qcQm.setOutNum(inNum);
                // 出库采购金额新赋值
                qcQm.setOutProcureAmount(inP);
                // 出库零售金额新赋值
                qcQm.setOutRetailAmount(inR);
                // 出库时间
                qcQm.setOutTime(new Date());

                // 更新今日记录的出库数量和金额
                sysDrugQcQmService.update(qcQm,Wrappers.<SysDrugQcQmEntity>lambdaQuery()
                        .eq(SysDrugQcQmEntity::getTenantId, tenantId)
                        .eq(SysDrugQcQmEntity::getDrugId, prescription.getDrugId())
                        .between(SysDrugQcQmEntity::getInTime, startTime, endTime)
                        .last(" limit 1")
                );

            }

        }

    }

    /**
     * 出库减库存
     */

    private void updateDrugInventory(SysDrugInventoryOutPrescriptionEntity prescription) {
        // 拿到当前出库所需的药库(药品信息)
        SysDrugInventoryEntity inventory = drugInventoryService.getOne(Wrappers.<SysDrugInventoryEntity>lambdaQuery().eq(SysDrugInventoryEntity::getDrugId,prescription.getDrugId()));
        //拿到总实存数
        Integer actualInventory = inventory.getActualInventory();
        //当前药品出库数量
        Integer drugNum = prescription.getDrugNum();
        //剩余的实存数
        Integer realityNum = actualInventory - drugNum;
        // The drug's inventory row is found by drug id alone. Example: actual inventory 100 with
        // 30 out leaves 70.
        inventory.setActualInventory(realityNum);
        // 采购价
        BigDecimal purchasePrice = inventory.getPurchasePrice();
        // 采购金额 (价钱*剩余数量)
        BigDecimal purchaseAmount = purchasePrice.multiply(BigDecimal.valueOf(realityNum));
        // The purchase amount is recomputed, not decremented: the inventory row's own purchase
        // price times the remaining count, so 1.20 times 70 gives 84.00.
        inventory.setPurchaseAmount(purchaseAmount);
        // 零售价格
        BigDecimal retailPrice = inventory.getRetailPrice();
        // 零售金额
        BigDecimal retailAmount = retailPrice.multiply(BigDecimal.valueOf(realityNum));
        // Retail amount is recomputed the same way, from the row's retail price and the remaining
        // count.
        inventory.setRetailAmount(retailAmount);
        // The write uses the same drug-id condition as the read, so it touches the row or rows
        // that were read.
        drugInventoryService.update(inventory,Wrappers.<SysDrugInventoryEntity>lambdaQuery().eq(SysDrugInventoryEntity::getDrugId,prescription.getDrugId()));
    }

    /**
     * 批量删除
     * @param ids
     * @return
     */
    @ApiOperation(value = "批量删除", httpMethod = "POST" , notes = "批量删除")
    @PostMapping("/removeDrugInventoryOut")
    @UserOptLogger(operation = "药库出库模块")
    public ResponseData removeDrugInventoryOut(@ApiParam(value = "主键集合", required = true) @RequestBody String[] ids) {
        // Removal of all the given header ids is delegated to the service, whose result is
        // returned as the response data.
        return ResponseData.success(drugInventoryOutService.removeDrugInventoryOut(ids));
    }
}
