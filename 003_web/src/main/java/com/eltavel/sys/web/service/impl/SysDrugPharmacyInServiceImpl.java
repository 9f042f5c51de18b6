/*
 * Manages pharmacy stock-in records that are built from a drug inventory outbound document. It
 * covers saving a pending header with priced line items, paging and Excel export, editing,
 * deleting, setting shelf numbers, confirming, and sending an outbound document back. Confirmation
 * is the step that moves stock: it requires shelf numbers, moves the header from waiting to
 * audited, writes each line into pharmacy stock, and adds to the per-warehouse Simple summary and
 * the daily QcQm in-count. Sending back reverses an outbound document: it restores inventory and
 * batch quantities, lowers that day's QcQm out-count, records access rows and deletes the outbound
 * records. CommonRequest supplies the current user and tenant throughout.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacPrescip.SysDrugPharmacyInPrescriptionUpdateShelfNumberDto;
import com.eltavel.sys.api.dto.drug.drugPharmacQcQm.SysDrugPharmacyQcQmSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacSimple.SysDrugPharmacySimpleSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacySaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInExcel;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInUpdateShelfNumberDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyIn.SysDrugPharmacyInUpdateStatusDto;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.enums.SysMaterialInventoryEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.SysDrugInventoryOutTempEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugAccessEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugBatchEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugInventoryOutPrescriptionEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugQcQmEntity;
import com.eltavel.sys.api.model.drug.inventory.SysDrugSubstanceEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyInEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyInPrescriptionEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyQcQmEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacySimpleEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInPrescriptionVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyInVo;
import com.eltavel.sys.data.repository.SysDrugAccessMapper;
import com.eltavel.sys.data.repository.SysDrugBatchMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryOutMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryOutPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugInventoryOutTempMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyInMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyInPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyQcQmMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacySimpleMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyStorageMapper;
import com.eltavel.sys.data.repository.SysDrugQcQmMapper;
import com.eltavel.sys.data.repository.SysDrugSubstanceMapper;
import com.eltavel.sys.web.call_function.ExtendServiceImpl;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyCheckService;
import com.eltavel.sys.web.service.SysDrugPharmacyInPrescriptionService;
import com.eltavel.sys.web.service.SysDrugPharmacyInService;
import com.eltavel.sys.web.service.SysDrugPharmacyQcQmService;
import com.eltavel.sys.web.service.SysDrugPharmacySimpleService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 药房入库(SysDrugPharmacyIn)表服务实现类
 * </p>
 *
 */
@Service
public class SysDrugPharmacyInServiceImpl  implements SysDrugPharmacyInService {

    /**
     * Handed to every ExceptionUtils.createException call below, together with the error code and
     * message of each check.
     */
    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyInServiceImpl.class);

    @Resource
    private SysDrugPharmacyInMapper sysDrugPharmacyInMapper;

    @Resource
    private SysDrugPharmacyInPrescriptionService sysDrugPharmacyInPrescriptionService;

    /**
     * Holds staged outbound rows; confirmation deletes the one named by the header's tempId, and a
     * send-back deletes those of the outbound document.
     */
    @Resource
    private SysDrugInventoryOutTempMapper sysDrugInventoryOutTempMapper;

    @Resource
    private SysDrugInventoryMapper sysDrugInventoryMapper;

    /**
     * Source of the logged-in user, used for the preparer, reviewer and updater names, and of the
     * tenant that scopes header updates and the confirm lookup; every caller here null-checks
     * getUserInfo before use.
     */
    @Autowired
    private CommonRequest commonRequest;

    @Resource
    private SysDrugAccessMapper sysDrugAccessMapper;

    /**
     * Line items are linked to their header by drugPharmacyInId; details, shelf updates and
     * confirmation read and write them here, while save and edit go through the prescription
     * service.
     */
    @Resource
    private SysDrugPharmacyInPrescriptionMapper sysDrugPharmacyInPrescriptionMapper;

    @Resource
    private SysDrugPharmacyQcQmMapper sysDrugPharmacyQcQmMapper;

    @Resource
    private SysDrugPharmacyMapper sysDrugPharmacyMapper;

    @Autowired
    private SysDrugPharmacyQcQmService sysDrugPharmacyQcQmService;

    @Resource
    private SysDrugPharmacySimpleMapper sysDrugPharmacySimpleMapper;

    @Autowired
    private SysDrugPharmacySimpleService sysDrugPharmacySimpleService;

    @Autowired
    private SysDrugPharmacyCheckService sysDrugPharmacyCheckService;

    @Autowired
    private SysDrugInventoryOutPrescriptionMapper sysDrugInventoryOutPrescriptionMapper;

    @Autowired
    private SysDrugBatchMapper sysDrugBatchMapper;

    @Autowired
    private SysDrugInventoryOutMapper sysDrugInventoryOutMapper;

    @Autowired
    private SysDrugQcQmMapper sysDrugQcQmMapper;

    @Autowired
    private SysDrugSubstanceMapper sysDrugSubstanceMapper;

    @Autowired
    private SysDrugPharmacyStorageMapper sysDrugPharmacyStorageMapper;

    @Autowired
    private SysDrugMapper sysDrugMapper;

    /**
     * Supplies drugCheckDrugRelation, run for each line on save and update, and checkShelf and
     * inDrugPositionShelf, run before confirmation.
     */
    @Autowired
    private ExtendServiceImpl extendServiceImpl;


    /**
     * 新增
     *
     * @param dto
     */
    @Override
    @Transactional(rollbackFor = {BusinessException.class})
    public void sysDrugPharmacyInSave(SysDrugPharmacyInSaveDto dto) {
        // 校验仓库是否启用
        sysDrugPharmacyCheckService.sysDrugPharmacyCheckStatus(dto.getWarehousingWarehouse());
        // 校验当前出库信息是否已入库,如果入库待审核则不能继续添加
        List<SysDrugPharmacyInEntity> inList =
                sysDrugPharmacyInMapper.selectList(Wrappers.<SysDrugPharmacyInEntity>lambdaQuery()
                .eq(SysDrugPharmacyInEntity::getDrugInventoryOutId, dto.getDrugInventoryOutId())
                    .eq(SysDrugPharmacyInEntity::getAuditStatus, DictEnums.AUDIT_STATUS_WAIT.getCode()));
        // The query only looks for waiting-audit headers of the same outbound document, so an
        // audited or cancelled earlier stock-in of it does not block a new one; the condition
        // passed is true exactly when such a pending header exists.
        ExceptionUtils.createException(log,!CollectionUtils.isEmpty(inList),
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_ALREADY_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_ALREADY_ERROR.getName());

        // Totals start at zero and grow over the lines below; the header is inserted only after
        // the loop, so its amounts match the lines saved with it.
        BigDecimal purchaseAmount = new BigDecimal(0);
        BigDecimal retailAmount = new BigDecimal(0);
        SysDrugPharmacyInEntity entity = BeanUtil.copy(dto, SysDrugPharmacyInEntity.class);

        // The header id is generated here rather than by the database because each line needs it
        // as drugPharmacyInId before the batch save.
        String parentId = UUIDUtils.getRandom(6,true);
        entity.setId(parentId);
        // Every new header starts as waiting for audit, whatever status the DTO holds, and that is
        // the state sysDrugPharmacyInConfirm later requires.
        entity.setAuditStatus(DictEnums.AUDIT_STATUS_WAIT.getCode());
        SysUserEntity userInfo = commonRequest.getUserInfo();
        if (null != userInfo) {
            entity.setWarehousingUse(userInfo.getUserName());// 制单人
        }
        List<SysDrugPharmacyInPrescriptionSaveDto> list = dto.getList();
        // The list is iterated without a null check, so a save needs a non-null list; an empty
        // list gives a header with zero totals and no lines.
        for (SysDrugPharmacyInPrescriptionSaveDto n : list) {
            n.setTenantId(dto.getTenantId());
            // Each line is checked against the target warehouse with its quantity before anything
            // is written, so a failing line stops the save ahead of the header insert.
            extendServiceImpl.drugCheckDrugRelation(n.getQuantity(), n.getTenantId(), n.getDrugsId(),
                    dto.getWarehousingWarehouse());

            n.setDrugPharmacyInId(parentId);
            n.setId(UUIDUtils.getRandom(6,true));
            // Worked example: quantity 3, purchase price 2.50 and retail price 4.00 give a
            // per-unit difference of 1.50, add 7.50 to the purchase total and 12.00 to the retail
            // total.
            n.setPurchaseSalesDifference(n.getRetailPrice().subtract(n.getPurchasePrice()));
            purchaseAmount = purchaseAmount.add(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice()));
            retailAmount = retailAmount.add(new BigDecimal(n.getQuantity()).multiply(n.getRetailPrice()));
        }
        entity.setPurchaseAmount(purchaseAmount);
        entity.setRetailAmount(retailAmount);
        // The affected-row count goes to ExceptionUtils with the insert-error code before the
        // lines are saved.
        int insertCount = sysDrugPharmacyInMapper.insert(entity);
        ExceptionUtils.createException(log,insertCount, SysDrugEnum.SYS_DRUG_PHARMACY_IN_INSERT_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_INSERT_ERROR.getName());

        // Lines are saved after the header inside the same transaction, so a BusinessException
        // from the batch save rolls back the header insert as well.
        sysDrugPharmacyInPrescriptionService.sysDrugPharmacyInPrescriptionSaveBatch(list);
    }

    /**
     * 药房入库分页查询
     *
     * @param page
     * @param dto
     */
    @Override
    public IPage<SysDrugPharmacyInVo> sysDrugPharmacyInSelect(Page page, SysDrugPharmacyInDto dto) {
        // Filtering and paging are done entirely by the mapper's custom query; the export below
        // reuses the same query and page.
        IPage<SysDrugPharmacyInVo> list = sysDrugPharmacyInMapper.sysDrugPharmacyInSelect(page,dto);
        return list;
    }

    /**
     * 修改
     *
     * @param dto
     */
    @Override
    public void sysDrugPharmacyInUpdate(SysDrugPharmacyInUpdateDto dto) {
        // Only the purchase total is recomputed from the lines; the header's other amounts come
        // straight from the DTO copy.
        BigDecimal purchaseAmount = new BigDecimal(0);
        SysDrugPharmacyInEntity entity = BeanUtil.copy(dto, SysDrugPharmacyInEntity.class);
        List<SysDrugPharmacyInPrescriptionUpdateDto> list = dto.getList();

        // When the DTO has no lines the header is updated alone and its purchase amount stays as
        // copied from the DTO.
        if (!CollectionUtils.isEmpty(list)) {
            for (SysDrugPharmacyInPrescriptionUpdateDto n : list) {
                // 计算采购金额
                purchaseAmount = purchaseAmount.add(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice()));
            }
            entity.setPurchaseAmount(purchaseAmount);

            // A second pass sets the tenant, checks each line and updates it through the
            // prescription service; this method declares no @Transactional, so these line updates
            // and the header update are not grouped by a transaction declared here.
            for (SysDrugPharmacyInPrescriptionUpdateDto n : list) {
                n.setTenantId(dto.getTenantId());
                // 校验当前配置中心是否存在
                extendServiceImpl.drugCheckDrugRelation(n.getQuantity(), n.getTenantId(), n.getDrugsId(),
                        dto.getWarehousingWarehouse());

                sysDrugPharmacyInPrescriptionService.sysDrugPharmacyInPrescriptionUpdate(n);
            }
        }
        // The update is scoped to the request's tenant rather than the DTO's tenantId, so an id
        // belonging to another tenant matches no row and yields a zero count.
        int updateCount = sysDrugPharmacyInMapper.update(entity,
                Wrappers.<SysDrugPharmacyInEntity>lambdaUpdate()
                .eq(SysDrugPharmacyInEntity::getId,entity.getId())
                .eq(SysDrugPharmacyInEntity::getTenantId,commonRequest.getTenant()));
        ExceptionUtils.createException(log,updateCount, SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getName());
    }

    /**
     * 删除
     *
     * @param ids
     */
    @Override
    public void sysDrugPharmacyInDelete(String[] ids) {
        // Only the header mapper's own delete statement is called, once for all ids, and its
        // single returned count is what gets checked; this method issues no line-item delete.
        int deleteCount = sysDrugPharmacyInMapper.sysDrugPharmacyInDelete(ids);
        ExceptionUtils.createException(log,deleteCount, SysDrugEnum.SYS_DRUG_PHARMACY_IN_DELETE_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_DELETE_ERROR.getName());
    }

    /**
     * 详情
     *
     * @param id
     * @param tenantId
     * @return 集合
     */
    @Override
    public List<SysDrugPharmacyInPrescriptionVo> sysDrugPharmacyInDetail(String id, Integer tenantId) {
        // Lines are read directly by header id and the given tenantId; an unknown id gives an
        // empty list rather than an error.
        List<SysDrugPharmacyInPrescriptionEntity> list = sysDrugPharmacyInPrescriptionMapper
                .selectList(Wrappers.<SysDrugPharmacyInPrescriptionEntity>lambdaQuery()
                        .eq(SysDrugPharmacyInPrescriptionEntity::getDrugPharmacyInId,id)
                .eq(SysDrugPharmacyInPrescriptionEntity::getTenantId,tenantId));

        List<SysDrugPharmacyInPrescriptionVo> vo = BeanUtil.copyList(list, SysDrugPharmacyInPrescriptionVo.class);
        // The per-line retail total is derived for the response only and not stored, e.g. retail
        // price 4.00 times quantity 3 gives 12.00.
        for (SysDrugPharmacyInPrescriptionVo n : vo) {
            // 零售金额
            n.setRetailPriceCount(n.getRetailPrice().multiply(new BigDecimal(n.getQuantity())));
        }
        return vo;
    }

    /**
     * 确认入库
     *
     * @param dto
     */
    @Override
    public void sysDrugPharmacyInUpdateStatus(SysDrugPharmacyInUpdateStatusDto dto) {
        // Copies whatever status and fields the DTO holds onto the header and stamps confirm time,
        // reviewer and updater; unlike sysDrugPharmacyInConfirm it checks no current status and
        // touches no stock.
        SysDrugPharmacyInEntity entity = BeanUtil.copy(dto, SysDrugPharmacyInEntity.class);
        // 确认时间
        entity.setConfirmTime(new Date());
        SysUserEntity userInfo = commonRequest.getUserInfo();
        if (null != userInfo) {
            entity.setReviewedBy(userInfo.getUserName());
            entity.setUpdateId(userInfo.getId());
        }
        // The tenant comes from the request, so only a header of the caller's own tenant can
        // match.
        int updateCount = sysDrugPharmacyInMapper.update(entity,
                Wrappers.<SysDrugPharmacyInEntity>lambdaQuery()
                        .eq(SysDrugPharmacyInEntity::getId, entity.getId())
                        .eq(SysDrugPharmacyInEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log,updateCount, SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getCode(),
                SysMaterialInventoryEnum.SYS_MATERIAL_INVENTORY_UPDATE_ERROR.getName());
    }

    /**
     * 一键货架
     *
     * @param dto
     */
    @Override
    @Transactional(rollbackFor = {BusinessException.class})
    public void sysDrugPharmacyInUpdateShelfNumber(SysDrugPharmacyInUpdateShelfNumberDto dto) {
        SysDrugPharmacyInEntity entity = BeanUtil.copy(dto, SysDrugPharmacyInEntity.class);

        // 校验所有药品货架号是否已填
        List<SysDrugPharmacyInPrescriptionUpdateShelfNumberDto> l =
                dto.getList().stream().filter(n -> null == n.getShelfNumber() || ("").equals(n.getShelfNumber()))
                .collect(Collectors.toList());
        // Null and empty-string shelf numbers both count as missing, while a whitespace-only value
        // passes; if any line lacks one, the call stops before any write.
        ExceptionUtils.createException(log,!CollectionUtils.isEmpty(l),
                SysDrugEnum.SYS_DRUG_PHARMACY_UPDATE_SHELF_NUMBER_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_UPDATE_SHELF_NUMBER_ERROR.getName());

        // Marks the header as having its shelves set; the header update runs before the lines, so
        // a header that matches nothing stops the call before any line is touched.
        entity.setShelfUpdate("1");
        int updateCount = sysDrugPharmacyInMapper.update(entity, Wrappers.<SysDrugPharmacyInEntity>lambdaQuery()
                .eq(SysDrugPharmacyInEntity::getId, entity.getId())
                .eq(SysDrugPharmacyInEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log,updateCount, SysDrugEnum.SYS_DRUG_PHARMACY_UPDATE_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_UPDATE_ERROR.getName());
        // Each line is updated by its own primary id only, not by header, so the ids must be lines
        // of this header; the transaction rolls back on BusinessException, so a failed line update
        // also undoes the header flag.
        for (SysDrugPharmacyInPrescriptionUpdateShelfNumberDto n : dto.getList()) {
            SysDrugPharmacyInPrescriptionEntity e = BeanUtil.copy(n, SysDrugPharmacyInPrescriptionEntity.class);
            int prescriptionUpdateCount = sysDrugPharmacyInPrescriptionMapper.updateById(e);
            ExceptionUtils.createException(log,prescriptionUpdateCount, SysDrugEnum.SYS_DRUG_PHARMACY_IN_PRESCRIPTION_UPDATE_SHELF_NUMBER_ERROR.getCode(),
                    SysDrugEnum.SYS_DRUG_PHARMACY_IN_PRESCRIPTION_UPDATE_SHELF_NUMBER_ERROR.getName());
        }
    }

    /**
     * 药房入库退回
     *
     * @param entity 实体
     * @param tenantId 租户id
     */
    @Override
    @Transactional(rollbackFor = {BusinessException.class})
    public void sysDrugPharmacyInBack(SysEasyEntity entity, Integer tenantId) {
        // Here entity.getId() is an outbound document id, not a stock-in header id; this lookup is
        // not tenant-scoped, while the lines below are filtered by tenantId.
        SysDrugInventoryOutEntity sysDrugInventoryOutEntity =
                sysDrugInventoryOutMapper.selectOne(Wrappers.<SysDrugInventoryOutEntity>lambdaQuery()
                .eq(SysDrugInventoryOutEntity::getId, entity.getId()));
        ExceptionUtils.createException(log,null == sysDrugInventoryOutEntity,
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_NOT_FIND_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_NOT_FIND_ERROR.getName());

        // The outbound lines are read before the outbound rows are deleted further down, because
        // backDrugForeach needs their drug, batch and price data.
        List<SysDrugInventoryOutPrescriptionEntity> list =
                sysDrugInventoryOutPrescriptionMapper.selectList(Wrappers.<SysDrugInventoryOutPrescriptionEntity>lambdaQuery()
                        .eq(SysDrugInventoryOutPrescriptionEntity::getDrugInventoryOutId,entity.getId())
                        .eq(SysDrugInventoryOutPrescriptionEntity::getTenantId,tenantId));
        // The outbound confirm day, formatted yyyy-MM-dd, picks the QcQm row whose out-count is
        // reduced for each line.
        String confirmDate = DateUtils.dateFormat(sysDrugInventoryOutEntity.getConfirmTime(), "yyyy-MM-dd");
        // Stock is restored first; the three deletes that follow each pass their count through the
        // same ExceptionUtils check as the updates.
        backDrugForeach(list,tenantId,entity,confirmDate);

        // Header, lines and staged rows of the outbound document are removed in that order, each
        // filtered only by the outbound id.
        int outDeleteCount = sysDrugInventoryOutMapper.delete(Wrappers.<SysDrugInventoryOutEntity>lambdaQuery()
                .eq(SysDrugInventoryOutEntity::getId, entity.getId()));
        ExceptionUtils.createException(log,outDeleteCount, SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_ERROR.getName());
        int outPrescriptionDeleteCount = sysDrugInventoryOutPrescriptionMapper.delete
                (Wrappers.<SysDrugInventoryOutPrescriptionEntity>lambdaQuery()
                .eq(SysDrugInventoryOutPrescriptionEntity::getDrugInventoryOutId, entity.getId()));
        ExceptionUtils.createException(log,outPrescriptionDeleteCount, SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_ERROR.getName());

        int tempDeleteCount = sysDrugInventoryOutTempMapper.delete(Wrappers.<SysDrugInventoryOutTempEntity>lambdaQuery()
                .eq(SysDrugInventoryOutTempEntity::getDrugInventoryOutId, entity.getId()));
        ExceptionUtils.createException(log,tempDeleteCount, SysDrugEnum.SYS_DRUG_OUT_TEMP_DELETE_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_OUT_TEMP_DELETE_ERROR.getName());


    }

    /**
     * Restores, line by line, what the outbound document took from central stock, then deletes the
     * document's substance rows and inserts one access row per line in a single batch.
     */
    public void backDrugForeach(List<SysDrugInventoryOutPrescriptionEntity> list, Integer tenantId, SysEasyEntity entity, String confirmDate) {
        // Access rows are gathered here and inserted after the loop, so a failure on any line
        // stops the method before any access row is written.
        List<SysDrugAccessEntity> accessList = new ArrayList<>();
        for (SysDrugInventoryOutPrescriptionEntity n : list) {
            SysDrugInventoryEntity drugInventory = new SysDrugInventoryEntity();
            SysDrugBatchEntity drugBatch = new SysDrugBatchEntity();
            // Worked example: drugNum 4 at purchase price 2.50 and retail price 4.00 gives 10.00
            // and 16.00, the amounts added back to both inventory and batch.
            BigDecimal purchasePriceAmount = new BigDecimal(n.getDrugNum()).multiply(n.getPurchasePrice());
            BigDecimal retailPriceAmount = new BigDecimal(n.getDrugNum()).multiply(n.getRetailPrice());

            // Inventory is looked up per drug and tenant; a missing row raises the not-found error
            // before any update for this line.
            SysDrugInventoryEntity sysDrugInventoryEntity =
                    sysDrugInventoryMapper.selectOne(Wrappers.<SysDrugInventoryEntity>lambdaQuery()
                            .eq(SysDrugInventoryEntity::getDrugId, n.getDrugId())
                            .eq(SysDrugInventoryEntity::getTenantId, tenantId));
            ExceptionUtils.createException(log, null == sysDrugInventoryEntity,
                    SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_NOT_FIND_ERROR.getCode(),
                    SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_NOT_FIND_ERROR.getName());
            // The batch must match drug, batch number, purchase price, effective time and original
            // stock-in id, the same five keys the update below uses, so the row read is the row
            // written.
            SysDrugBatchEntity sysDrugBatchEntity =
                    sysDrugBatchMapper.selectOne(Wrappers.<SysDrugBatchEntity>lambdaQuery()
                            .eq(SysDrugBatchEntity::getDrugId, n.getDrugId())
                            .eq(SysDrugBatchEntity::getBatchNumber, n.getBatchNumber())
                            .eq(SysDrugBatchEntity::getPurchasePrice, n.getPurchasePrice())
                            .eq(SysDrugBatchEntity::getEffectiveTime, n.getEffectiveTime())
                            .eq(SysDrugBatchEntity::getDrugInventoryInId, n.getDrugInventoryInId()));
            ExceptionUtils.createException(log, null == sysDrugBatchEntity,
                    SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_NOT_FIND_ERROR.getCode(),
                    SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_NOT_FIND_ERROR.getName());

            // A fresh entity carries only the new totals and drugId; e.g. actual inventory 10 plus
            // drugNum 4 becomes 14, and purchase amount 20.00 plus 10.00 becomes 30.00.
            drugInventory.setPurchaseAmount(sysDrugInventoryEntity.getPurchaseAmount().add(purchasePriceAmount));
            drugInventory.setRetailAmount(sysDrugInventoryEntity.getRetailAmount().add(retailPriceAmount));
            drugInventory.setActualInventory(sysDrugInventoryEntity.getActualInventory() + n.getDrugNum());
            drugInventory.setDrugId(n.getDrugId());
            int inventoryUpdateCount = sysDrugInventoryMapper.update(drugInventory,
                    Wrappers.<SysDrugInventoryEntity>lambdaUpdate()
                            .eq(SysDrugInventoryEntity::getDrugId, n.getDrugId()));
            ExceptionUtils.createException(log,inventoryUpdateCount, SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_ERROR.getCode(),
                    "药房入库退回查询库存【sys_drug_inventory】表数据更新失败");

            drugBatch.setPurchaseAmount(sysDrugBatchEntity.getPurchaseAmount().add(purchasePriceAmount));
            drugBatch.setRetailAmount(sysDrugBatchEntity.getRetailAmount().add(retailPriceAmount));
            // On the batch it is the book inventory that rises, by the same drugNum added to the
            // inventory row.
            drugBatch.setBookInventory(sysDrugBatchEntity.getBookInventory() + n.getDrugNum());
            drugBatch.setDrugId(n.getDrugId());
            int batchUpdateCount = sysDrugBatchMapper.update(drugBatch,
                    Wrappers.<SysDrugBatchEntity>lambdaUpdate()
                            .eq(SysDrugBatchEntity::getDrugId, n.getDrugId())
                            .eq(SysDrugBatchEntity::getBatchNumber, n.getBatchNumber())
                            .eq(SysDrugBatchEntity::getPurchasePrice, n.getPurchasePrice())
                            .eq(SysDrugBatchEntity::getEffectiveTime, n.getEffectiveTime())
                            .eq(SysDrugBatchEntity::getDrugInventoryInId, n.getDrugInventoryInId()));
            ExceptionUtils.createException(log,batchUpdateCount, SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_ERROR.getCode(),
                    "药房入库退回查询库存【sys_drug_batch】表数据更新失败");

            // Finds the drug's QcQm row whose out time falls within the outbound confirm day,
            // using inclusive bounds of 00:00:00 and 23:59:59 built from confirmDate.
            SysDrugQcQmEntity sysDrugQcQmEntity = sysDrugQcQmMapper.selectOne(Wrappers.<SysDrugQcQmEntity>lambdaQuery()
                    .eq(SysDrugQcQmEntity::getDrugId, n.getDrugId())
                    .between(SysDrugQcQmEntity::getOutTime, confirmDate + " 00:00:00", confirmDate + " 23:59:59"));
            // The returned quantity is taken off that day's out-count, e.g. 9 minus 4 leaves 5;
            // the read entity is then written back whole by its id.
            sysDrugQcQmEntity.setOutNum(sysDrugQcQmEntity.getOutNum() - n.getDrugNum());
            int qcQmUpdateCount = sysDrugQcQmMapper.updateById(sysDrugQcQmEntity);
            ExceptionUtils.createException(log,qcQmUpdateCount, SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_ERROR.getCode(),
                    "药房入库退回查询库存【sys_drug_qc_qm】表数据更新失败");
            // The access row is only appended to the shared list here and is saved after the loop.
            backInsertAccess(entity,n,accessList);
        }
        // Substance rows are keyed by the outbound document id through oddNumbers and are removed
        // once for the whole document, after every line has been restored.
        int substanceDeleteCount = sysDrugSubstanceMapper.delete(Wrappers.<SysDrugSubstanceEntity>lambdaQuery()
                .eq(SysDrugSubstanceEntity::getOddNumbers, entity.getId()));
        ExceptionUtils.createException(log,substanceDeleteCount, SysDrugEnum.SYS_DRUG_PHARMACY_IN_BACK_ERROR.getCode(),
                entity.getId()+"-药房入库退回查询库存【sys_drug_substance表数据】未找到");
        // With an empty line list, accessList is empty and this batch insert receives no rows.
        int accessInsertCount = sysDrugAccessMapper.insertBatch(accessList);
        ExceptionUtils.createException(log,accessInsertCount, SysDrugEnum.SYS_DRUG_ACCESS_INSERT_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_ACCESS_INSERT_ERROR.getName());
    }

    /**
     * 药房入库退回 存储药品出入库信息
     *
     * @param esEntry 退回实体
     * @param n 处方实体
     */
    private void backInsertAccess(SysEasyEntity esEntry, SysDrugInventoryOutPrescriptionEntity n, List<SysDrugAccessEntity> accessList) {

        // Starts from the outbound line's matching fields, then sets a new id and the direction
        // type and name that the caller supplies in SysEasyEntity.
        SysDrugAccessEntity entity = BeanUtil.copy(n, SysDrugAccessEntity.class);
        entity.setId(UUIDUtils.getRandom(6,true));
        entity.setWayType(esEntry.getInOutType());
        entity.setWayName(esEntry.getInOutName());
        // 此次方式号码
        entity.setWayNom(n.getDrugInventoryOutId());
        // The number is the quantity sent back, and the way time is the moment of the send-back,
        // not the outbound confirm time.
        entity.setNumber(n.getDrugNum());
        entity.setWayTime(new Date());
        // The tenant here comes from the request, while the lines were filtered by the tenantId
        // argument.
        entity.setTenantId(commonRequest.getTenant());
        entity.setDrugId(n.getDrugId());
        entity.setDrugName(n.getDrugName());

        accessList.add(entity);
    }

    /**
     * 药房入库导出
     *
     * @param response
     * @param page
     * @param dto
     */
    @Override
    public void sysDrugPharmacyInExport(HttpServletResponse response, Page page, SysDrugPharmacyInDto dto) {
        // Uses the same paged query as sysDrugPharmacyInSelect, so only the records of the
        // requested page are exported.
        IPage<SysDrugPharmacyInVo> list = sysDrugPharmacyInMapper.sysDrugPharmacyInSelect(page,dto);
        List<SysDrugPharmacyInExcel> excels = BeanUtil.copyList(list.getRecords(), SysDrugPharmacyInExcel.class);
        // Audit-status codes are replaced with their display messages; each continue stops a
        // converted value from being compared again, and a code matching none of the three stays
        // as the raw code.
        for (SysDrugPharmacyInExcel n : excels) {
            if (DictEnums.AUDIT_STATUS_WAIT.getCode().equals(n.getAuditStatus())) {
                // 待审核
                n.setAuditStatus(DictEnums.AUDIT_STATUS_WAIT.getMsg());
                continue;
            }
            if (DictEnums.AUDIT_STATUS_ALREADY.getCode().equals(n.getAuditStatus())) {
                // 已审核
                n.setAuditStatus(DictEnums.AUDIT_STATUS_ALREADY.getMsg());
                continue;
            }
            if (DictEnums.AUDIT_STATUS_CANCEL.getCode().equals(n.getAuditStatus())) {
                // 已取消
                n.setAuditStatus(DictEnums.AUDIT_STATUS_CANCEL.getMsg());
            }
        }
        String excelName = "药房入库导出";
        String sheetName = "药房入库";
        // Any exception from writing the workbook is printed and then turned into the export error
        // through ExceptionUtils.
        try {
            EasyExcelUtil.exportExcel(response, excelName, sheetName, excels, new SysDrugPharmacyInExcel());
        } catch (Exception e) {
            e.printStackTrace();
            ExceptionUtils.createException(log, true, SysDrugEnum.SYS_DRUG_PHARMACY_IN_EXPORT_ERROR.getCode(),
                    SysDrugEnum.SYS_DRUG_PHARMACY_IN_EXPORT_ERROR.getName());
        }
    }


    /**
     * 确认入库
     * @param id 入库主键id
     * @param tenantId 租户id
     */
    @Override
    @Transactional(rollbackFor = {BusinessException.class})
    public void sysDrugPharmacyInConfirm(String id, Integer tenantId) {
       // The header is loaded with the request tenant, while the tenantId argument is used later
       // for lines, stock and QcQm rows.
       SysDrugPharmacyInEntity entry = sysDrugPharmacyInMapper.selectOne(Wrappers.<SysDrugPharmacyInEntity>lambdaQuery()
                                                                                 .eq(SysDrugPharmacyInEntity::getId,id)
                                                                                 .eq(SysDrugPharmacyInEntity::getTenantId, commonRequest.getTenant()));

        // 校验货架号是否填写
        extendServiceImpl.checkShelf(entry);
        // 校验是否为待审核状态
        ExceptionUtils.createException(log, !DictEnums.AUDIT_STATUS_WAIT.getCode().equals(entry.getAuditStatus()),
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_STATUS_ALREADY_CONFIRM_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_STATUS_ALREADY_CONFIRM_ERROR.getName());

       // 校验是否存在货架位置
        extendServiceImpl.inDrugPositionShelf(entry);


        // 药品入库状态更新为已审核
        SysDrugPharmacyInEntity entity = new SysDrugPharmacyInEntity();

        // Shelf, status and shelf-position checks all run before this point, so a failed check
        // leaves the header pending with no writes; a fresh entity holds just the new status,
        // confirm time and reviewer, leaving the loaded entry as read for the steps below.
        entity.setAuditStatus(DictEnums.AUDIT_STATUS_ALREADY.getCode());
        // 确认时间
        entity.setConfirmTime(new Date());
        SysUserEntity userInfo = commonRequest.getUserInfo();
        if (null != userInfo) {
            entity.setReviewedBy(userInfo.getUserName());
        }

        // 更新入库表状态
        int updateCount = sysDrugPharmacyInMapper.update(entity, Wrappers.<SysDrugPharmacyInEntity>lambdaUpdate()
                .eq(SysDrugPharmacyInEntity::getId, id)
                .eq(SysDrugPharmacyInEntity::getTenantId, commonRequest.getTenant())
                .eq(SysDrugPharmacyInEntity::getAuditStatus, DictEnums.AUDIT_STATUS_WAIT.getCode()));
        // The update also requires the status to still be waiting, so if another request confirmed
        // the same header in between, zero rows match and that count goes to the check here, ahead
        // of any stock being added.
        ExceptionUtils.createException(log,updateCount,SysDrugEnum.SYS_DRUG_PHARMACY_IN_UPDATE_ERROR.getCode(),
                SysDrugEnum.SYS_DRUG_PHARMACY_IN_UPDATE_ERROR.getName());


        // The confirm time just stamped on the header becomes each stock row's in-out time, and
        // the returned list feeds addStartAndEnd.
        List<SysDrugPharmacySaveDto> saveDtoList = addInventory(id, tenantId, entry,entity.getConfirmTime());

        // 添加出入存信息
        addStartAndEnd(entry,saveDtoList,tenantId);

    }

    /**
     *  库存进行增加
     * @param id 入库主键id
     * @param tenantId 租户id
     * @param entry  实体
     * @param confirmTime 确认时间
     * @return list
     */
    public List<SysDrugPharmacySaveDto> addInventory(String id, Integer tenantId, SysDrugPharmacyInEntity entry, Date confirmTime) {

        // Builds one pharmacy stock row per line, updating or creating the Simple summary for
        // each, then saves all rows in one batch.
        List<SysDrugPharmacySaveDto> saveDtoList = new ArrayList<>();
        List<SysDrugPharmacyInPrescriptionEntity> list = sysDrugPharmacyInPrescriptionMapper.selectList(Wrappers.<SysDrugPharmacyInPrescriptionEntity>lambdaQuery()
                                                                                                                 .eq(SysDrugPharmacyInPrescriptionEntity::getDrugPharmacyInId, id)
                                                                                                                 .eq(SysDrugPharmacyInPrescriptionEntity::getTenantId, tenantId));
        // Drug ids from all lines feed a single catalogue query instead of one query per line.
        List<String> ids = list.stream().map(SysDrugPharmacyInPrescriptionEntity::getDrugsId).collect(Collectors.toList());

        List<SysDrugEntity> drugList =
                sysDrugMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery().in(SysDrugEntity::getId, ids)
                        .eq(SysDrugEntity::getTenantId, entry.getTenantId()));
        // Grouping by id gives a list per drug id; only its first element is read below.
        Map<String, List<SysDrugEntity>> drugsListMap = drugList.stream().collect(Collectors.groupingBy(SysDrugEntity::getId));
        for (SysDrugPharmacyInPrescriptionEntity n : list) {


            // 查询当前药品在当前配置中心是否存在
            selectAndCheckSimpleExist(n, entry);

            // Line fields are copied first and stock-specific values set over them; e.g. quantity
            // 3 at purchase price 2.50 and retail price 4.00 gives actual inventory 3, purchase
            // amount 7.50 and retail amount 12.00.
            SysDrugPharmacySaveDto saveDto = BeanUtil.copy(n, SysDrugPharmacySaveDto.class);
            saveDto.setBatchNumber(n.getBatchNumber());
            saveDto.setId(UUIDUtils.getRandom(5, true));
            // inventoryId points back to the stock-in header, linking each stock row to the
            // document that created it.
            saveDto.setInventoryId(n.getDrugPharmacyInId());
            saveDto.setActualInventory(n.getQuantity());
            saveDto.setPurchaseAmount(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice()));//采购金额;
            saveDto.setRetailAmount(new BigDecimal(n.getQuantity()).multiply(n.getRetailPrice()));    //零售金额
            saveDto.setInOutType(DictEnums.IN_OUT_TYPE_IN.getCode());//出入类型为入库
            saveDto.setInOutMethod(entry.getWarehousingMethod());
            saveDto.setInOutTime(confirmTime);
            saveDto.setWarehouse(entry.getWarehousingWarehouse());
            saveDto.setPurchasePrice(n.getPurchasePrice());
            saveDto.setRetailPrice(n.getRetailPrice());
            saveDto.setShelfNumber(n.getShelfNumber());
            // Third code and internal code are set only when the catalogue lookup found the drug;
            // internalCode is converted with toString, so a found drug needs a non-null internal
            // code.
            if(!CollectionUtils.isEmpty(drugsListMap.get(n.getDrugsId()))){
                saveDto.setThirdCode(drugsListMap.get(n.getDrugsId()).get(0).getThirdCode());
                saveDto.setInternalCode(drugsListMap.get(n.getDrugsId()).get(0).getInternalCode().toString());
            }
            saveDtoList.add(saveDto);
        }
        // 将拆分之后的出库药品信息批量写入到药房库存中
        sysDrugPharmacyMapper.sysDrugPharmacySaveBatch(saveDtoList);

        // 将暂存的数据进行删除
        sysDrugInventoryOutTempMapper.deleteById(entry.getTempId());
        // The staged outbound row named by entry.getTempId() was deleted just before this return;
        // the list goes back so the caller updates the daily counts with the same quantities.
        return saveDtoList;
    }

    /**
     *  出入存进行增加
     * @param entry  实体
     * @param saveDtoList 集合
     * @param tenantId 租户id
     */
    public void addStartAndEnd(SysDrugPharmacyInEntity entry, List<SysDrugPharmacySaveDto> saveDtoList, Integer tenantId) {
        // The day key comes from the header's warehousing time, not the confirm time, so a record
        // confirmed on a later day still counts on its warehousing day.
        Date date = entry.getWarehousingTime();
        // Year, month and day are stored as zero-padded strings, e.g. a month of 3 becomes "03",
        // and existing rows must use the same format to match.
        String year = DateUtils.dateFormat(date, "yyyy");
        String month = DateUtils.dateFormat(date, "MM");
        String day = DateUtils.dateFormat(date, "dd");
        for (SysDrugPharmacySaveDto saveDto : saveDtoList) {
            // The lookup keys a QcQm row by warehouse, drug, year, month, day and tenant, and
            // selectOne expects at most one match.
            SysDrugPharmacyQcQmEntity qcQmEntity =
                    sysDrugPharmacyQcQmMapper.selectOne(Wrappers.<SysDrugPharmacyQcQmEntity>lambdaQuery()
                            .eq(SysDrugPharmacyQcQmEntity::getWarehouse, entry.getWarehousingWarehouse())
                            .eq(SysDrugPharmacyQcQmEntity::getDrugId, saveDto.getDrugsId())
                            .eq(SysDrugPharmacyQcQmEntity::getDrugYear, year)
                            .eq(SysDrugPharmacyQcQmEntity::getDrugMonth, month)
                            .eq(SysDrugPharmacyQcQmEntity::getDrugDay, day)
                            .eq(SysDrugPharmacyQcQmEntity::getTenantId, tenantId));
            if (null != qcQmEntity) {
                // Existing row: the in-count grows by the stocked quantity, e.g. 5 plus 3 gives 8,
                // and the loop moves to the next row.
                qcQmEntity.setInNum(qcQmEntity.getInNum() + saveDto.getActualInventory());
                sysDrugPharmacyQcQmService.sysDrugPharmacyQcQmUpdateEntity(qcQmEntity);
                continue;
            }
            // No row yet for that day, so a new one is created with the stocked quantity as its
            // first in-count.
            SysDrugPharmacyQcQmSaveDto qcQmSaveDto = new SysDrugPharmacyQcQmSaveDto();
            qcQmSaveDto.setWarehouse(entry.getWarehousingWarehouse());
            qcQmSaveDto.setId(UUIDUtils.getRandom(5, true));
            qcQmSaveDto.setDrugYear(year);
            qcQmSaveDto.setDrugMonth(month);
            qcQmSaveDto.setDrugDay(day);
            qcQmSaveDto.setDrugId(saveDto.getDrugsId());
            qcQmSaveDto.setDrugName(saveDto.getDrugsName());
            qcQmSaveDto.setInNum(saveDto.getActualInventory());
            qcQmSaveDto.setTenantId(tenantId);
            sysDrugPharmacyQcQmService.sysDrugPharmacyQcQmSave(qcQmSaveDto);
        }

    }

    /**
     * 药房库存查询并且校验是否存在
     *
     * @param n 实体
     * @param entry  实体
     */
    private void selectAndCheckSimpleExist(SysDrugPharmacyInPrescriptionEntity n, SysDrugPharmacyInEntity entry) {
        // Looks for the drug's Simple summary with delFlag "0" in the stock-in warehouse, for the
        // line's tenant.
        SysDrugPharmacySimpleEntity simpleDrugEntity =
                sysDrugPharmacySimpleMapper.selectOne(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery()
                .eq(SysDrugPharmacySimpleEntity::getDrugsId, n.getDrugsId())
                .eq(SysDrugPharmacySimpleEntity::getTenantId, n.getTenantId())
                .eq(SysDrugPharmacySimpleEntity::getDelFlag, "0")
                        .eq(SysDrugPharmacySimpleEntity::getWarehouse,entry.getWarehousingWarehouse()));

        if (null != simpleDrugEntity) {
            // Existing summary: actual inventory and purchase amount both grow, e.g. 10 units with
            // 25.00 plus a line of 3 at 2.50 becomes 13 units with 32.50.
            simpleDrugEntity.setActualInventory(simpleDrugEntity.getActualInventory() + n.getQuantity());
            simpleDrugEntity.setPurchaseAmount(simpleDrugEntity.getPurchaseAmount()
                    .add(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice())));
            sysDrugPharmacySimpleService.sysDrugPharmacySimpleUpdateEntity(simpleDrugEntity);
        } else {
            // 新增到配置中心
            SysDrugPharmacySimpleSaveDto simpleDto =
                    BeanUtil.copy(n, SysDrugPharmacySimpleSaveDto.class);
            // 生成主键id
            simpleDto.setId(UUIDUtils.getRandom(5, true));
            // 实际库存
            simpleDto.setActualInventory(n.getQuantity());
            // 采购金额
            simpleDto.setPurchaseAmount(new BigDecimal(n.getQuantity()).multiply(n.getPurchasePrice()));
            // 零售金额
            simpleDto.setRetailPriceAmount(new BigDecimal(n.getQuantity()).multiply(n.getRetailPrice()));
            simpleDto.setTenantId(n.getTenantId());
            // 药房单位
            simpleDto.setUnit(n.getUnit());
            // 药品类型
            simpleDto.setDrugsType(n.getDrugsType());
            // 当前仓库
            simpleDto.setWarehouse(entry.getWarehousingWarehouse());
            // A new summary starts from this line alone, with retail price amount equal to
            // quantity times retail price, in the stock-in warehouse.
            sysDrugPharmacySimpleService.sysDrugPharmacySimpleSave(simpleDto);
        }
    }
}
