/*
 * Handles material outbound orders: saving an order with its prescription lines, listing, editing,
 * deleting, cancelling, confirming and reversing it. Saving checks each line against the
 * per-material summary stock and stores the order as waiting for audit. Confirming marks the order
 * confirmed, then addInventory, batchOut and selectAndCheckSimpleExist split each line across
 * stock batches, write negative inventory flow rows, pass them to the shelf service and lower the
 * summary stock. sysMaterialInventoryBack undoes a confirmed order by adding the flow quantities
 * back, deleting the flows and cancelling the order. An order saved with an outpatient number is
 * confirmed at once.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventorySaveDto;
import com.eltavel.sys.api.dto.material.inventoryOut.SysMaterialInventoryOutDto;
import com.eltavel.sys.api.dto.material.inventoryOut.SysMaterialInventoryOutSaveDto;
import com.eltavel.sys.api.dto.material.inventoryOut.SysMaterialInventoryOutUpdateDto;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionSaveDto;
import com.eltavel.sys.api.dto.material.inventoryOutPrescrip.SysMaterialInventoryOutPrescriptionUpdateDto;
import com.eltavel.sys.api.dto.material.inventoryStratEnd.SysMaterialInventoryQcQmSaveDto;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.enums.SysCommonEnum;
import com.eltavel.sys.api.enums.SysMaterialInventoryEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryOutEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryOutPrescriptionEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventoryQcQmEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventorySimpleEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryOutVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;
import com.eltavel.sys.data.repository.SysMaterialInventoryMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryOutMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryOutPrescriptionMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryQcQmMapper;
import com.eltavel.sys.data.repository.SysMaterialInventorySimpleMapper;
import com.eltavel.sys.data.repository.SysMaterialMapper;
import com.eltavel.sys.data.repository.SysTreatmentItemMapper;
import com.eltavel.sys.web.call_function.ExtendServiceImpl;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysMaterialInventoryCheckService;
import com.eltavel.sys.web.service.SysMaterialInventoryOutPrescriptionService;
import com.eltavel.sys.web.service.SysMaterialInventoryOutService;
import com.eltavel.sys.web.service.SysMaterialInventoryQcQmService;
import com.eltavel.sys.web.service.SysMaterialInventoryService;
import com.eltavel.sys.web.service.SysMaterialInventorySimpleService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import static com.eltavel.sys.api.util.ExceptionUtils.createException;

/**
 * The queries built with wrappers here filter by tenant id, except the ones in
 * sysMaterialInventoryOutDetail and sysMaterialInventoryOutCancel, which match on id alone.
 */
@Service
public class SysMaterialInventoryOutServiceImpl implements SysMaterialInventoryOutService {

    private static final Logger log = LoggerFactory.getLogger(SysMaterialInventoryOutServiceImpl.class);

    /**
     * Supplies the logged-in user, whose name is recorded as the outbound or confirming operator.
     * Also supplies the checkNumber call made on the summary stock after it is lowered.
     */
    @Autowired
    private CommonRequest commonRequest;
    @Resource
    private SysMaterialInventoryOutMapper sysMaterialInventoryOutMapper;
    @Resource
    private SysMaterialInventoryOutPrescriptionService sysMaterialInventoryOutPrescriptionService;
    @Resource
    private SysMaterialInventoryOutPrescriptionMapper sysMaterialInventoryOutPrescriptionMapper;
    @Resource
    private SysTreatmentItemMapper sysTreatmentItemMapper;
    @Resource
    private SysMaterialMapper sysMaterialMapper;
    @Resource
    private SysMaterialInventoryMapper sysMaterialInventoryMapper;
    @Resource
    private SysMaterialInventorySimpleMapper sysMaterialInventorySimpleMapper;
    @Autowired
    private SysMaterialInventorySimpleService sysMaterialInventorySimpleService;
    @Resource
    private SysMaterialInventoryQcQmMapper sysMaterialInventoryQcQmMapper;
    @Resource
    private SysMaterialInventoryQcQmService sysMaterialInventoryQcQmService;
    @Autowired
    private SysMaterialInventoryCheckService sysMaterialInventoryCheckService;
    /**
     * Collaborator used for the material-to-drug relation check, the stock batch lookup, and the
     * shelf-side outbound and return records.
     */
    @Autowired
    private ExtendServiceImpl extendServiceImpl;
    @Autowired
    private SysMaterialInventoryService sysMaterialInventoryService;


    /**
     * Saves the order header and its lines in one transaction. The lines must carry drugsId,
     * quantity and retailPrice, and a quantity is only accepted if the drug's summary row holds at
     * least that much stock.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public SysMaterialInventoryOutEntity sysMaterialInventoryOutSave(SysMaterialInventoryOutSaveDto dto) {
        String outpatientNo = dto.getOutpatientNo();
        // Called before any lookup or write, so its outcome comes ahead of the whole save.
        sysMaterialInventoryCheckService.sysMaterialInventoryCheckStatus();
        //采购金额
        BigDecimal purchaseAmount = new BigDecimal(0);
        //零售金额
        BigDecimal retailPrice = new BigDecimal(0);
        SysMaterialInventoryOutEntity entity = BeanUtil.copy(dto, SysMaterialInventoryOutEntity.class);
        // This one generated id is the order's primary key and also each line's
        // materialInventoryOutId. Confirmation, detail and return all find the lines by it.
        String materialInventoryInId = UUIDUtils.getRandom(6, true);
        entity.setId(materialInventoryInId);

        entity.setAuditStatus(DictEnums.AUDIT_STATUS_WAIT.getCode());

        // Gathers the drug ids of all lines so the summary rows are loaded in a single query
        // rather than one per line.
        List<String> ids = dto.getPrescripList().stream().map(SysMaterialInventoryOutPrescriptionSaveDto::getDrugsId).collect(Collectors.toList());

        List<SysMaterialInventorySimpleEntity> materialList = sysMaterialInventorySimpleMapper.selectList(Wrappers.<SysMaterialInventorySimpleEntity>lambdaQuery()
                .in(SysMaterialInventorySimpleEntity::getDrugsId, ids)
                .eq(SysMaterialInventorySimpleEntity::getTenantId, dto.getTenantId()));

        // Groups the rows by drugsId. If a drug has more than one summary row, only the first row
        // in its group is checked below.
        Map<String, List<SysMaterialInventorySimpleEntity>> map = materialList.stream().collect(Collectors.groupingBy(SysMaterialInventorySimpleEntity::getDrugsId));

        List<SysMaterialInventoryOutPrescriptionSaveDto> prescripList = dto.getPrescripList();
        for (SysMaterialInventoryOutPrescriptionSaveDto prescrip : prescripList) {

            //校验-验证药材处方产品关联关系，验证出库数量
            extendServiceImpl.materialCheckDrugRelation(prescrip.getQuantity(), dto.getTenantId(), prescrip.getDrugsId());

            // Looks up the summary rows for this line's drug.
            List<SysMaterialInventorySimpleEntity> entries = map.get(prescrip.getDrugsId());
            if (!CollectionUtils.isEmpty(entries)) {
                SysMaterialInventorySimpleEntity entry = entries.get(0);
                // Compares the request with the summary's actualInventory. For example, stock 5
                // and quantity 8 produce the shortage message, which shows both numbers.
                createException(log, entry.getActualInventory() < prescrip.getQuantity(),
                        SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_ERROR_01.getCode(),
                        "【" + entries.get(0).getDrugsName() + "】出库数量不足：库存数量：" + entry.getActualInventory() + ";出库数量：" + prescrip.getQuantity());
            } else {
                // This tenant has no summary row for the drug, so the line is rejected whatever
                // its quantity.
                createException(log, true,
                        SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_ERROR_02.getCode(),
                        SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_PRESCRIPTION_ERROR_02.getName());
            }
            // Fills the tenant, the parent order id and a fresh line id on each DTO, so the batch
            // save below needs no further mapping.
            prescrip.setTenantId(dto.getTenantId());
            prescrip.setMaterialInventoryOutId(materialInventoryInId);
            prescrip.setId(UUIDUtils.getRandom(6, true));
            // Adds quantity × retailPrice to the running total. For example, lines of 3 at 2.50
            // and 2 at 4.00 give 7.50 + 8.00 = 15.50.
            retailPrice = retailPrice.add(new BigDecimal(prescrip.getQuantity().intValue()).multiply(prescrip.getRetailPrice()));
        }

        // Only the retail total is built in the loop, so the purchase amount is stored as its
        // initial zero. batchOut later works out the real cost per line at confirmation.
        entity.setOutboundPurchaseAmount(purchaseAmount.toString());
        entity.setOutboundRetailAmount(retailPrice.toString());

        // The operator name is only set when a user is found on the request.
        SysUserEntity userInfo = commonRequest.getUserInfo();
        if (null != userInfo) {
            entity.setOutboundUse(userInfo.getUserName());
        }
        // Passes the inserted-row count to createException so that a failed header insert gets the
        // insert error code.
        int rowCount = sysMaterialInventoryOutMapper.insert(entity);
        createException(log, rowCount,
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_INSERT_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_INSERT_ERROR.getName());

        // The lines are saved after the header, and all of them carry the header id set in the
        // loop.
        sysMaterialInventoryOutPrescriptionService.sysMaterialInventoryOutPrescriptionSaveBatch(prescripList);

        //有门诊号（处方发药）时，保存后直接出库确认
        if (!StringUtils.isBlank(outpatientNo)) {
            // Dispensing against an outpatient number skips the separate confirm step.
            // Confirmation runs inside this save's transaction, so its failure also rolls back the
            // new order.
            sysMaterialInventoryOutConfirm(materialInventoryInId, dto.getTenantId());
        }
        return entity;
    }

    /**
     * Paging and filtering are left to the mapper's custom query.
     */
    @Override
    public IPage<SysMaterialInventoryOutVo> sysMaterialInventoryOutSelect(Page page, SysMaterialInventoryOutDto dto) {
        IPage<SysMaterialInventoryOutVo> list = sysMaterialInventoryOutMapper.sysMaterialInventoryOutSelect(page, dto);
        return list;
    }

    /**
     * Replaces the order's header fields and updates each line. The totals are only recalculated
     * when lines are supplied.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysMaterialInventoryOutUpdate(SysMaterialInventoryOutUpdateDto dto) {
        //采购金额
        BigDecimal purchaseAmount = new BigDecimal(0);
        //零售金额
        BigDecimal retailPrice = new BigDecimal(0);

        SysMaterialInventoryOutEntity entity = BeanUtil.copy(dto, SysMaterialInventoryOutEntity.class);

        List<SysMaterialInventoryOutPrescriptionUpdateDto> list = dto.getPrescripList();

        if (!CollectionUtils.isEmpty(list)) {
            for (SysMaterialInventoryOutPrescriptionUpdateDto prescrip : dto.getPrescripList()) {
                // Both totals are computed from the DTO's own prices. For example, 4 units at
                // purchase 1.20 and retail 2.00 add 4.80 and 8.00.
                purchaseAmount = purchaseAmount.add(new BigDecimal(prescrip.getQuantity().intValue()).multiply(prescrip.getPurchasePrice()));
                retailPrice = retailPrice.add(new BigDecimal(prescrip.getQuantity().intValue()).multiply(prescrip.getRetailPrice()));
            }
            // When the line list is empty these two setters are skipped, so the totals stay as
            // BeanUtil.copy left them.
            entity.setOutboundPurchaseAmount(purchaseAmount.toString());
            entity.setOutboundRetailAmount(retailPrice.toString());
            for (SysMaterialInventoryOutPrescriptionUpdateDto prescrip : list) {
                // Each line gets the header's tenant before it is updated.
                prescrip.setTenantId(dto.getTenantId());
                sysMaterialInventoryOutPrescriptionService.sysMaterialInventoryOutPrescriptionUpdate(prescrip);
            }
        }

        // Only a row that is not deleted (delFlag "0") and belongs to the tenant is updated. An
        // unknown or deleted id gives a row count of zero, which goes to createException.
        int rowCount = sysMaterialInventoryOutMapper.update(entity, Wrappers.<SysMaterialInventoryOutEntity>lambdaUpdate()
                .eq(SysMaterialInventoryOutEntity::getDelFlag, "0")
                .eq(SysMaterialInventoryOutEntity::getTenantId, dto.getTenantId())
                .eq(SysMaterialInventoryOutEntity::getId, dto.getId()));

        createException(log, rowCount,
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_UPDATE_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_UPDATE_ERROR.getName());
    }

    /**
     * Deletion is done by the mapper's own statement. The row count is reported under the update
     * error code.
     */
    @Override
    public void sysMaterialInventoryOutDelete(String[] ids) {
        int rowCount = sysMaterialInventoryOutMapper.sysMaterialInventoryOutDelete(ids);
        createException(log, rowCount,
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_UPDATE_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_UPDATE_ERROR.getName());
    }

    /**
     * Returns the order's lines that are not deleted. Unlike most lookups here, it is not filtered
     * by tenant.
     */
    @Override
    public List<SysMaterialInventoryOutPrescriptionEntity> sysMaterialInventoryOutDetail(String id) {
        List<SysMaterialInventoryOutPrescriptionEntity> list = sysMaterialInventoryOutPrescriptionMapper.selectList(
                Wrappers.<SysMaterialInventoryOutPrescriptionEntity>lambdaQuery()
                        .eq(SysMaterialInventoryOutPrescriptionEntity::getMaterialInventoryOutId, id)
                        .eq(SysMaterialInventoryOutPrescriptionEntity::getDelFlag, "0")
        );
        return list;
    }

    /**
     * Marks an order as cancelled by id alone. It does not check the current audit status and does
     * not touch stock or flow rows.
     */
    @Override
    public void sysMaterialInventoryOutCancel(String id) {
        // The entity is new and only auditStatus is set, so only that column is meant to change.
        SysMaterialInventoryOutEntity entity = new SysMaterialInventoryOutEntity();
        entity.setAuditStatus(DictEnums.AUDIT_STATUS_CANCEL.getCode());

        int rowCount = sysMaterialInventoryOutMapper.update(entity,
                Wrappers.<SysMaterialInventoryOutEntity>lambdaUpdate()
                        .eq(SysMaterialInventoryOutEntity::getId, id));
        // The error message includes the order id so that a failed cancel can be traced.
        createException(log, rowCount,
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_UPDATE_ERROR.getCode(),
                "【出库单号：" + id + "】作废异常");
    }

    /**
     * Moves an order from waiting to confirmed and then books the stock out. The state check comes
     * first, then a conditional status update, then the flow rows and summary changes.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysMaterialInventoryOutConfirm(String id, Integer tenantId) {
        //校验状态
        SysMaterialInventoryOutEntity entry = sysMaterialInventoryOutMapper.selectOne(
                Wrappers.<SysMaterialInventoryOutEntity>lambdaUpdate()
                        .eq(SysMaterialInventoryOutEntity::getId, id)
                        .eq(SysMaterialInventoryOutEntity::getTenantId, tenantId));
        // An order that is already confirmed or cancelled is rejected before anything is written.
        createException(log, !DictEnums.AUDIT_STATUS_WAIT.getCode().equals(entry.getAuditStatus()),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_STATUS_ALREADY_CONFIRM_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_STATUS_ALREADY_CONFIRM_ERROR.getName());

        SysMaterialInventoryOutEntity entity = new SysMaterialInventoryOutEntity();
        entity.setAuditStatus(DictEnums.AUDIT_STATUS_ALREADY.getCode());
        // The same timestamp is kept on the order and later passed to addInventory, so the flow
        // rows' inOutTime matches the order's confirmTime.
        entity.setConfirmTime(new Date());
        SysUserEntity userInfo = commonRequest.getUserInfo();
        if (null != userInfo) {
            entity.setCompositeUse(userInfo.getUserName());
        }
        // The update repeats the waiting-status condition. If another confirm changes the row
        // between the select and this update, the row count is zero and the stock is not booked
        // out twice.
        int rowCount = sysMaterialInventoryOutMapper.update(entity,
                Wrappers.<SysMaterialInventoryOutEntity>lambdaUpdate()
                        .eq(SysMaterialInventoryOutEntity::getId, id)
                        .eq(SysMaterialInventoryOutEntity::getTenantId, tenantId)
                        .eq(SysMaterialInventoryOutEntity::getAuditStatus, DictEnums.AUDIT_STATUS_WAIT.getCode()));
        createException(log, rowCount,
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_UPDATE_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_OUT_UPDATE_ERROR.getName());

        // Passes the row as read before the update. batchOut only takes outboundMethod from it.
        addInventory(id, tenantId, entry, entity.getConfirmTime());
    }

    /**
     * Reverses a confirmed outbound order. It restores summary stock from the flow rows written at
     * confirmation, deletes those rows, cancels the order and sends the returned drug ids to the
     * shelf service.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysMaterialInventoryBack(String id, Integer tenantId) {
        // The flow rows are found through inventoryId, which batchOut set to the out order's id.
        List<SysMaterialInventoryEntity> sysMaterialInventoryList = sysMaterialInventoryMapper.selectList(Wrappers.<SysMaterialInventoryEntity>lambdaQuery()
                .eq(SysMaterialInventoryEntity::getInventoryId, id)
                .eq(SysMaterialInventoryEntity::getTenantId, tenantId));
        for (SysMaterialInventoryEntity sysMaterialInventory : sysMaterialInventoryList) {
            List<SysMaterialInventorySimpleEntity> materialList = sysMaterialInventorySimpleMapper.selectList(Wrappers.<SysMaterialInventorySimpleEntity>lambdaQuery()
                    .eq(SysMaterialInventorySimpleEntity::getDrugsId, sysMaterialInventory.getDrugsId())
                    .eq(SysMaterialInventorySimpleEntity::getTenantId, tenantId));
            // More than one summary row for a drug under one tenant is treated as an error rather
            // than picking one.
            createException(log, materialList.size() > 1, "500",
                    "【材料id：" + sysMaterialInventory.getDrugsId() + "】查询结果不唯一，出现" + materialList.size() + "条数据");

            // Uses the single summary row for this drug.
            SysMaterialInventorySimpleEntity material = materialList.get(0);
            // Flow quantities are stored as negatives, so Math.abs turns them back into units to
            // restore. For example, a row of -3 at purchase price 2.00 adds 3 units and 6.00 to
            // the summary.
            material.setActualInventory(
                    material.getActualInventory() + Math.abs(sysMaterialInventory.getActualInventory()));
            material.setPurchaseAmount(
                    material.getPurchaseAmount().add(sysMaterialInventory.getPurchasePrice().multiply(
                            new BigDecimal(Math.abs(sysMaterialInventory.getActualInventory())))));
            sysMaterialInventorySimpleService.sysMaterialInventorySimpleUpdateEntity(material);
        }
        // The flow rows are removed only after every summary row has been updated from them.
        sysMaterialInventoryService.sysMaterialInventoryDeleteByInventoryId(id);
        SysMaterialInventoryOutEntity entity = new SysMaterialInventoryOutEntity();
        entity.setId(id);
        entity.setAuditStatus("3");

        // 作废这张出库单
        sysMaterialInventoryOutCancel(id);

        // 药架退药
        extendServiceImpl.sysMaterialShelfBackDrug(id, tenantId, sysMaterialInventoryList.stream()
                .map(SysMaterialInventoryEntity::getDrugsId).collect(Collectors.toList()));
    }

    /**
     * 生成材料期初期末表
     */
    public void addStartAndEnd(SysMaterialInventoryOutEntity entry, List<SysMaterialInventorySaveDto> saveDtoList, Integer tenantId) {
        //获取出库时间，按天存储，将数据拆分
        Date date = entry.getOutboundTime();
        // Lowercase yyyy is the calendar year in SimpleDateFormat-style patterns, so dates in the
        // last days of December keep their own year.
        String year = DateUtils.dateFormat(date, "yyyy");
        String month = DateUtils.dateFormat(date, "MM");
        String day = DateUtils.dateFormat(date, "dd");

        // There is one lookup per flow row, so a drug split over several batches updates the same
        // day record several times.
        for (SysMaterialInventorySaveDto saveDto : saveDtoList) {
            // Finds the drug's record for the same calendar day and tenant.
            SysMaterialInventoryQcQmEntity qcQmEntity = sysMaterialInventoryQcQmMapper.selectOne(Wrappers.<SysMaterialInventoryQcQmEntity>lambdaQuery()
                    .eq(SysMaterialInventoryQcQmEntity::getDrugId, saveDto.getDrugsId())
                    .eq(SysMaterialInventoryQcQmEntity::getDrugYear, year)
                    .eq(SysMaterialInventoryQcQmEntity::getDrugMonth, month)
                    .eq(SysMaterialInventoryQcQmEntity::getDrugDay, day)
                    .eq(SysMaterialInventoryQcQmEntity::getTenantId, tenantId));
            if (null != qcQmEntity) {
                // The flow row's actualInventory is added unchanged, with no sign flip.
                qcQmEntity.setOutNum(qcQmEntity.getOutNum() + saveDto.getActualInventory());

                sysMaterialInventoryQcQmService.sysMaterialInventoryQcQmUpdateEntity(qcQmEntity);
            } else {
                // No record exists yet for this drug and day, so a new one is created with this
                // row's quantity as its outNum.
                SysMaterialInventoryQcQmSaveDto qcQmSaveDto = new SysMaterialInventoryQcQmSaveDto();
                qcQmSaveDto.setId(UUIDUtils.getRandom(5, true));
                qcQmSaveDto.setDrugYear(year);
                qcQmSaveDto.setDrugMonth(month);
                qcQmSaveDto.setDrugDay(day);
                qcQmSaveDto.setDrugId(saveDto.getDrugsId());
                qcQmSaveDto.setDrugName(saveDto.getDrugsName());
                qcQmSaveDto.setOutNum(saveDto.getActualInventory());
                qcQmSaveDto.setTenantId(tenantId);
                sysMaterialInventoryQcQmService.sysMaterialInventoryQcQmSave(qcQmSaveDto);
            }
        }
    }

    /**
     * 拼接流水信息，出库
     */
    public List<SysMaterialInventorySaveDto> addInventory(String id, Integer tenantId,
                                                          SysMaterialInventoryOutEntity entry, Date confirmTime) {
        //出库流水
        List<SysMaterialInventorySaveDto> saveDtoList = new ArrayList<>();
        // Matches on materialInventoryOutId, which is the id generated when the order was saved.
        List<SysMaterialInventoryOutPrescriptionEntity> list = sysMaterialInventoryOutPrescriptionMapper.selectList(
                Wrappers.<SysMaterialInventoryOutPrescriptionEntity>lambdaQuery()
                        .eq(SysMaterialInventoryOutPrescriptionEntity::getMaterialInventoryOutId, id)
                        .eq(SysMaterialInventoryOutPrescriptionEntity::getTenantId, tenantId)
                        .eq(SysMaterialInventoryOutPrescriptionEntity::getDelFlag, '0'));
        // Fills saveDtoList, and for each line it also overwrites purchasePrice and lowers the
        // summary stock.
        batchOut(list, entry, saveDtoList, confirmTime);

        // The insert runs only after every line has been split and checked, so a shortage on any
        // line stops it from running.
        sysMaterialInventoryMapper.sysMaterialInventorySaveBatch(saveDtoList);

        // The shelf service gets the same flow rows, with their batch numbers and shelf numbers.
        extendServiceImpl.sysMaterialShelfPharmacyOutSaveBatch(saveDtoList, tenantId);
        return saveDtoList;
    }

    /**
     * 批量出库
     */
    private void batchOut(List<SysMaterialInventoryOutPrescriptionEntity> list, SysMaterialInventoryOutEntity entry,
                          List<SysMaterialInventorySaveDto> saveDtoList, Date confirmTime) {

        // Splits each line's quantity across the material's stock batches, in the order
        // getMaterialBatchDetail returns them. Each batch used adds one negative flow row.
        for (SysMaterialInventoryOutPrescriptionEntity prescrip : list) {

            // Each line's batches are looked up by its drugsId and tenantId.
            List<SysMaterialInventoryVo> batch = extendServiceImpl.getMaterialBatchDetail(prescrip.getDrugsId(), prescrip.getTenantId());

            // 过滤掉库存小于等于0的批次（库存小于0，那就是负库存，不考虑）
            batch = batch.stream().filter(batchItem -> batchItem.getActualInventory().intValue() > 0).collect(Collectors.toList());

            //出库单，入库价格
            BigDecimal purchasePriceAmount = new BigDecimal(0);
            //重置出库数量
            Integer quantity = prescrip.getQuantity();

            // Uses up whole batches until the remaining quantity fits into one. For example, 10
            // requested from batches of 4 at 1.00 and 8 at 1.50 gives rows of -4 (cost 4.00) and
            // -6 (cost 9.00), a total of 13.00.
            for (SysMaterialInventoryVo inventory : batch) {
                if (quantity <= 0) {
                    break;
                }
                // Copying from the line carries over the drug id, name and tenant. The fields set
                // after the copy give each row its batch-specific values.
                SysMaterialInventorySaveDto saveDto = BeanUtil.copy(prescrip, SysMaterialInventorySaveDto.class);
                saveDto.setId(UUIDUtils.getRandom(5, true));
                saveDto.setInventoryId(prescrip.getMaterialInventoryOutId());
                saveDto.setInOutType(DictEnums.IN_OUT_TYPE_OUT.getCode());
                saveDto.setInOutMethod(entry.getOutboundMethod());
                saveDto.setBatchNumber(inventory.getBatchNumber());
                saveDto.setInOutTime(confirmTime);
                saveDto.setShelfNumber(inventory.getShelfNumber());

                // The whole batch is consumed and the remaining quantity goes down by the batch's
                // stock.
                if (inventory.getActualInventory() <= quantity) {
                    saveDto.setActualInventory(-(inventory.getActualInventory()));
                    saveDto.setPurchaseAmount(new BigDecimal(inventory.getActualInventory())
                            .multiply(inventory.getPurchasePrice()));
                    saveDto.setRetailAmount(new BigDecimal(inventory.getActualInventory())
                            .multiply(prescrip.getRetailPrice()));
                    saveDto.setEffectiveTime(inventory.getEffectiveTime());
                    saveDto.setPurchasePrice(inventory.getPurchasePrice());
                    purchasePriceAmount = purchasePriceAmount.add(saveDto.getPurchaseAmount());
                    quantity = quantity - (inventory.getActualInventory());
                    saveDtoList.add(saveDto);
                } else {
                    // The batch has more than is still needed, so only the remainder is taken and
                    // the loop ends.
                    saveDto.setActualInventory(-(quantity));
                    saveDto.setPurchaseAmount(new BigDecimal(quantity)
                            .multiply(inventory.getPurchasePrice()));
                    saveDto.setRetailAmount(new BigDecimal(quantity)
                            .multiply(prescrip.getRetailPrice()));
                    saveDto.setEffectiveTime(inventory.getEffectiveTime());
                    saveDto.setPurchasePrice(inventory.getPurchasePrice());
                    purchasePriceAmount = purchasePriceAmount.add(saveDto.getPurchaseAmount());
                    saveDtoList.add(saveDto);
                    quantity = 0;
                    break;
                }

            }

            // If the positive batches together hold less than the line asks for, the line is
            // rejected with the shortfall.
            createException(log, quantity > 0, "500",
                    "【材料：" + prescrip.getDrugsName() + "】出库数量不足，剩余：" + quantity + "无法出库");

            // From here on, purchasePrice holds the line's total cost across batches, not a unit
            // price, and selectAndCheckSimpleExist subtracts it as an amount.
            prescrip.setPurchasePrice(purchasePriceAmount);

            // Lowers the summary stock only after the line has been fully allocated, so it relies
            // on the purchasePrice set just above.
            selectAndCheckSimpleExist(prescrip);

        }
    }

    /**
     * Subtracts a confirmed line's quantity and total purchase cost from the drug's active summary
     * row. For example, stock 20 and amount 30.00 minus 10 units costing 13.00 leaves 10 and
     * 17.00.
     */
    private void selectAndCheckSimpleExist(SysMaterialInventoryOutPrescriptionEntity prescrip) {
        // 查集成库，校验是否存在。
        SysMaterialInventorySimpleEntity simpleMaterialEntity = sysMaterialInventorySimpleMapper.selectOne(Wrappers.<SysMaterialInventorySimpleEntity>lambdaQuery()
                .eq(SysMaterialInventorySimpleEntity::getDrugsId, prescrip.getDrugsId())
                .eq(SysMaterialInventorySimpleEntity::getTenantId, prescrip.getTenantId())
                .eq(SysMaterialInventorySimpleEntity::getDelFlag, "0"));
        if (null != simpleMaterialEntity) {
            // 更新数量
            simpleMaterialEntity.setActualInventory(simpleMaterialEntity.getActualInventory()
                    - prescrip.getQuantity());
            // This must run after batchOut has replaced purchasePrice with the line's total cost.
            simpleMaterialEntity.setPurchaseAmount(simpleMaterialEntity.getPurchaseAmount()
                    .subtract(prescrip.getPurchasePrice()));

            // The new stock level is passed to checkNumber, together with the drug name and code,
            // before the row is saved.
            commonRequest.checkNumber(prescrip.getDrugsName() + SysCommonEnum.BACK_OR_LOSS_LT_ZERO_03.getCode(),
                    SysCommonEnum.BACK_OR_LOSS_LT_ZERO_03.getName(),
                    simpleMaterialEntity.getActualInventory());

            // The lowered values are written back through the summary service.
            sysMaterialInventorySimpleService.sysMaterialInventorySimpleUpdateEntity(simpleMaterialEntity);

        } else {
            // A line whose drug has no active summary row gets the summary outbound error.
            createException(log, Boolean.TRUE,
                    SysMaterialInventoryEnum.SYS_MATERIAL_SIMPLE_OUT_ERROR.getCode(),
                    SysMaterialInventoryEnum.SYS_MATERIAL_SIMPLE_OUT_ERROR.getName());
        }
    }


}
