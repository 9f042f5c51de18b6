/*
 * Manages pharmacy stock-count sheets, each a header row with detail lines per drug batch. A
 * line's difference between counted and booked quantity is priced at purchase and retail price,
 * and these amounts are summed into the header. Confirming a sheet applies each non-zero
 * difference to the per-warehouse drug summary rows, writes a batch record per such line, uploads
 * it, and passes all lines to extendServiceImpl. An Excel import builds a sheet directly:
 * setPharmacy spreads each drug's difference over its batches, setCheck saves the sheet through
 * sysDrugPharmacyCheckSave, updateDrugSimple adjusts summary stock, and the batch records are
 * inserted with the sheet id as inventoryId. revokeCheckImport finds those records by that id,
 * subtracts them from the summary rows, deletes them and sets the sheet's status to "6".
 */
package com.eltavel.sys.web.service.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.SysEasyEntity;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacySaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckExcel;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckUpdateDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheck.SysDrugPharmacyCheckUpdateStatusDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionExcel;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionSaveDto;
import com.eltavel.sys.api.dto.drug.drugPharmacyCheckPrescip.SysDrugPharmacyCheckPrescriptionUpdateDto;
import com.eltavel.sys.api.enums.DictEnums;
import com.eltavel.sys.api.enums.SysDrugEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysUserEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyCheckEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyCheckPrescriptionEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacySimpleEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyStorageEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.StringUtils;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.drug.SimpleExportByDrugVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyCheckVo;
import com.eltavel.sys.api.vo.drug.SysDrugPharmacyVo;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyCheckMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyCheckPrescriptionMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacySimpleMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyStorageMapper;
import com.eltavel.sys.data.repository.SysUserMapper;
import com.eltavel.sys.web.call_function.ExtendServiceImpl;
import com.eltavel.sys.web.call_function.HsUploadExtend;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysDrugPharmacyCheckPrescriptionService;
import com.eltavel.sys.web.service.SysDrugPharmacyCheckService;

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
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 药房盘点主表
 */
@Service
public class SysDrugPharmacyCheckServiceImpl implements SysDrugPharmacyCheckService {

    private static final Logger log = LoggerFactory.getLogger(SysDrugPharmacyCheckServiceImpl.class);

    /**
     * Mapper for header rows; a header's id is the drugPharmacyCheckId of its detail lines. An
     * imported sheet's id is also the inventoryId of its batch records.
     */
    @Resource
    private SysDrugPharmacyCheckMapper sysDrugPharmacyCheckMapper;
    /**
     * Mapper for detail lines, linked to the header by drugPharmacyCheckId; also provides the
     * batch insert used by sysDrugPharmacyCheckSave.
     */
    @Resource
    private SysDrugPharmacyCheckPrescriptionMapper sysDrugPharmacyCheckPrescriptionMapper;
    /**
     * Supplies the current user's id and info and the current tenant; several methods take the
     * tenant from here rather than from their arguments.
     */
    @Autowired
    private CommonRequest commonRequest;
    /**
     * Mapper for the per-warehouse, per-drug summary row whose actualInventory (and, on confirm,
     * purchaseAmount) is adjusted by confirm, import and revoke.
     */
    @Resource
    private SysDrugPharmacySimpleMapper sysDrugPharmacySimpleMapper;
    /**
     * Mapper for in/out batch records; confirm and import add rows here, and revokeCheckImport
     * deletes the ones it finds by inventoryId.
     */
    @Resource
    private SysDrugPharmacyMapper sysDrugPharmacyMapper;
    /**
     * Persists each edited detail line during sysDrugPharmacyCheckUpdate.
     */
    @Autowired
    private SysDrugPharmacyCheckPrescriptionService sysDrugPharmacyCheckPrescriptionService;
    @Autowired
    @Lazy
    private SysDrugPharmacyCheckService sysDrugPharmacyCheckService;
    /**
     * Resolves auditor user ids to user names for the paged list.
     */
    @Autowired
    private SysUserMapper sysUserMapper;
    /**
     * Receives the batch record written for each non-zero line when a sheet is confirmed.
     */
    @Autowired
    private HsUploadExtend hsUploadExtend;
    /**
     * Runs the batch search and the shelf-position step that follows confirmation.
     */
    @Autowired
    private ExtendServiceImpl extendServiceImpl;
    /**
     * Drug master data read by the Excel import for insurance codes, classification, level,
     * specification, manufacturer and unit.
     */
    @Autowired
    private SysDrugMapper sysDrugMapper;
    /**
     * Warehouse rows whose lockStatus is checked by the status check, the import and the revoke.
     */
    @Autowired
    private SysDrugPharmacyStorageMapper sysDrugPharmacyStorageMapper;


    /**
     * Saves a header and all its lines in one transaction. Each line gets the header id, the
     * tenant and a fresh id, and its difference is realityInventory minus bookInventory. That
     * difference times the purchase and retail price is summed into the header's two totals.
     * Example: book 10, counted 8, purchase 3.50, retail 5 give plNumber -2, purchasePricePl -7.00
     * and retailPricePl -10. A second line at +1 with the same prices brings the header totals to
     * -3.50 and -5.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public SysDrugPharmacyCheckEntity sysDrugPharmacyCheckSave(SysDrugPharmacyCheckSaveDto dto) {
        //采购盈亏总额
        BigDecimal rootPurchasePricePl = new BigDecimal(0);
        //零售盈亏总金额
        BigDecimal rootRetailPricePl = new BigDecimal(0);
        SysDrugPharmacyCheckEntity entity = BeanUtil.copy(dto, SysDrugPharmacyCheckEntity.class);
        // A random id is drawn on every call but used only when the DTO brings none; setCheck
        // passes its own inventoryId, so the sheet and the import's batch records share one id.
        String checkId = UUIDUtils.getRandom(6, true);
        if (!StringUtils.isBlank(dto.getId())) {
            entity.setId(dto.getId());
        } else {
            entity.setId(checkId);
        }
        // The current request user is recorded as the counter, replacing any value copied from the
        // DTO.
        entity.setCheckUse(commonRequest.getUserId().toString());
        // The line count comes from the list size, so a null prescripList throws here before
        // anything is written.
        entity.setCheckNumber(dto.getPrescripList().size());
        // A status already set by the caller is kept; setCheck relies on this to store its own
        // status.
        if (StringUtils.isBlank(dto.getAuditStatus())) {
            entity.setAuditStatus(DictEnums.CHECK_READY.getCode());
        }
        List<SysDrugPharmacyCheckPrescriptionSaveDto> prescripList = dto.getPrescripList();
        for (SysDrugPharmacyCheckPrescriptionSaveDto n : prescripList) {
            n.setTenantId(dto.getTenantId());
            n.setDrugPharmacyCheckId(entity.getId());
            // Incoming line ids are always replaced, so saving the same DTO twice produces new
            // line rows each time.
            n.setId(UUIDUtils.getRandom(6, true));
            //盈亏
            n.setPlNumber(n.getRealityInventory() - n.getBookInventory());
            //采购盈亏
            n.setPurchasePricePl(new BigDecimal(n.getPlNumber()).multiply(n.getPurchasePrice()));
            rootPurchasePricePl = rootPurchasePricePl.add(n.getPurchasePricePl());
            //零售盈亏
            n.setRetailPricePl(new BigDecimal(n.getPlNumber()).multiply(n.getRetailPrice()));
            rootRetailPricePl = rootRetailPricePl.add(n.getRetailPricePl());
        }
        entity.setPurchasePricePl(rootPurchasePricePl);
        entity.setRetailPricePl(rootRetailPricePl);
        // The header is inserted first and its row count is handed to ExceptionUtils with the
        // insert error code; only after that are the lines batch-inserted.
        int insertRows = sysDrugPharmacyCheckMapper.insert(entity);
        ExceptionUtils.createException(log, insertRows, SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_INSERT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_INSERT_ERROR.getName());
        sysDrugPharmacyCheckPrescriptionMapper.sysDrugPharmacyCheckPrescriptionSaveBatch(prescripList);
        // The header is re-read by id and tenant so the stored row is returned. The lines are not
        // re-read; the in-memory list with its computed differences is attached instead.
        SysDrugPharmacyCheckEntity entry = sysDrugPharmacyCheckMapper.selectOne(Wrappers.<SysDrugPharmacyCheckEntity>lambdaQuery().eq(SysDrugPharmacyCheckEntity::getId, entity.getId()).eq(SysDrugPharmacyCheckEntity::getTenantId, dto.getTenantId()));
        entry.setPrescripList(prescripList);
        return entry;
    }

    /**
     * Pages header rows through the mapper's custom query, then replaces each auditUse user id
     * with that user's name. All auditUse ids on the page are looked up in one query and grouped
     * by integer user id. A row whose id matches no user keeps the id, so auditUse "12" becomes
     * the name of user 12 only when that user exists.
     */
    @Override
    public IPage<SysDrugPharmacyCheckVo> sysDrugPharmacyCheckSelect(Page page, SysDrugPharmacyCheckDto dto) {
        IPage<SysDrugPharmacyCheckVo> list = sysDrugPharmacyCheckMapper.sysDrugPharmacyCheckSelect(page, dto);
        List<SysDrugPharmacyCheckVo> checkVoList = list.getRecords();
        if (!CollectionUtils.isEmpty(checkVoList)) {
            List<String> ids = checkVoList.stream().map(SysDrugPharmacyCheckVo::getAuditUse).collect(Collectors.toList());
            List<SysUserEntity> userList = sysUserMapper.selectList(Wrappers.<SysUserEntity>lambdaQuery().in(SysUserEntity::getId, ids));
            if (!CollectionUtils.isEmpty(userList)) {
                Map<Integer, List<SysUserEntity>> userIdMap = userList.stream().collect(Collectors.groupingBy(SysUserEntity::getId));
                for (SysDrugPharmacyCheckVo n : checkVoList) {
                    // The empty string is skipped because Integer.parseInt would throw on it; any
                    // other auditUse value must parse as an integer.
                    if ("".equals(n.getAuditUse())) {
                        continue;
                    }
                    List<SysUserEntity> sysUserEntities = userIdMap.get(Integer.parseInt(n.getAuditUse()));
                    if (!CollectionUtils.isEmpty(sysUserEntities)) {
                        n.setAuditUse(sysUserEntities.get(0).getUserName());
                    }
                }
            }
        }
        return list;
    }

    /**
     * Recomputes each submitted line's difference and priced differences as
     * sysDrugPharmacyCheckSave does, stores the totals and line count on the header, saves each
     * line through the prescription service, and then updates the header by tenant and id. With a
     * null or empty line list none of that runs, and the header update carries only the fields
     * copied from the DTO, without totals or count.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyCheckUpdate(SysDrugPharmacyCheckUpdateDto dto) {
        //采购盈亏总额
        BigDecimal rootPurchasePricePl = new BigDecimal(0);
        //零售盈亏总金额
        BigDecimal rootRetailPricePl = new BigDecimal(0);
        SysDrugPharmacyCheckEntity entity = BeanUtil.copy(dto, SysDrugPharmacyCheckEntity.class);
        List<SysDrugPharmacyCheckPrescriptionUpdateDto> list = dto.getPrescripList();
        if (!CollectionUtils.isEmpty(list)) {
            for (SysDrugPharmacyCheckPrescriptionUpdateDto n : list) {
                //盈亏
                n.setPlNumber(n.getRealityInventory() - n.getBookInventory());
                //采购盈亏
                n.setPurchasePricePl(new BigDecimal(n.getPlNumber()).multiply(n.getPurchasePrice()));
                rootPurchasePricePl = rootPurchasePricePl.add(n.getPurchasePricePl());
                //零售盈亏
                n.setRetailPricePl(new BigDecimal(n.getPlNumber()).multiply(n.getRetailPrice()));
                rootRetailPricePl = rootRetailPricePl.add(n.getRetailPricePl());
            }
            entity.setPurchasePricePl(rootPurchasePricePl);
            entity.setRetailPricePl(rootRetailPricePl);
            entity.setCheckNumber(list.size());
            // For audit status "4" or "5" the current user becomes the auditor; other statuses
            // leave auditUse as copied from the DTO.
            if ("4".equals(dto.getAuditStatus()) || "5".equals(dto.getAuditStatus())) {
                entity.setAuditUse(commonRequest.getUserId().toString());
            }
            // Lines are saved only after all totals are computed, and each is stamped with the
            // header's tenant first.
            for (SysDrugPharmacyCheckPrescriptionUpdateDto n : list) {
                n.setTenantId(dto.getTenantId());
                sysDrugPharmacyCheckPrescriptionService.sysDrugPharmacyCheckPrescriptionUpdate(n);
            }
        }
        // The header update matches tenant and id, and its row count goes to ExceptionUtils with
        // the update error code.
        int updateRows = sysDrugPharmacyCheckMapper.update(entity,
                Wrappers.<SysDrugPharmacyCheckEntity>lambdaUpdate().eq(SysDrugPharmacyCheckEntity::getTenantId, dto.getTenantId()).eq(SysDrugPharmacyCheckEntity::getId, dto.getId()));
        ExceptionUtils.createException(log, updateRows, SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_UPDATE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_UPDATE_ERROR.getName());

    }

    /**
     * Deletes a sheet. Its lines for the current tenant are looked up first, and an empty result
     * is passed as the failure condition with the line select error code before anything is
     * deleted. The lines are then removed by id and the header by id and tenant, each row count
     * going to ExceptionUtils. Batch records and summary stock are left untouched.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyCheckDelete(String id) {
        List<SysDrugPharmacyCheckPrescriptionEntity> list = sysDrugPharmacyCheckPrescriptionMapper.selectList(Wrappers.<SysDrugPharmacyCheckPrescriptionEntity>lambdaQuery().eq(SysDrugPharmacyCheckPrescriptionEntity::getDrugPharmacyCheckId, id).eq(SysDrugPharmacyCheckPrescriptionEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log, CollectionUtils.isEmpty(list), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_PRESCRIPTION_SELECT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_PRESCRIPTION_SELECT_ERROR.getName());
        List<String> ids = list.stream().map(SysDrugPharmacyCheckPrescriptionEntity::getId).collect(Collectors.toList());
        int prescriptionDeleteRows = sysDrugPharmacyCheckPrescriptionMapper.deleteBatchIds(ids);
        ExceptionUtils.createException(log, prescriptionDeleteRows, SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_PRESCRIPTION_DELETE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_PRESCRIPTION_DELETE_ERROR.getName());
        int checkDeleteRows = sysDrugPharmacyCheckMapper.delete(Wrappers.<SysDrugPharmacyCheckEntity>lambdaQuery().eq(SysDrugPharmacyCheckEntity::getId, id).eq(SysDrugPharmacyCheckEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log, checkDeleteRows, SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_DELETE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_DELETE_ERROR.getName());
    }

    /**
     * Delegates the batch search to extendServiceImpl with the same page and filter.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public IPage<SysDrugPharmacyVo> sysDrugPharmacyCheckSearch(Page page, SysDrugPharmacyCheckDto dto) {
        IPage<SysDrugPharmacyVo> list = extendServiceImpl.getDrugCheckSearch(page,dto);
        return list;
    }

    /**
     * Changes a sheet's audit status from the DTO. A request for the confirmed status is passed to
     * ExceptionUtils as a failure; confirmation is done by sysDrugPharmacyCheckConfirm, which also
     * applies stock. Moving to the in-progress status stamps checkTime with the current time. The
     * update matches the DTO's id and tenant, and the in-memory entity, not a re-read row, is
     * returned.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public SysDrugPharmacyCheckEntity sysDrugPharmacyCheckUpdateStatus(SysDrugPharmacyCheckUpdateStatusDto dto) {
        Date date = null;
        ExceptionUtils.createException(log, DictEnums.CHECK_ALREADY_CONFIRM.getCode().equals(dto.getAuditStatus())
                , SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_ALREADY_CONFIRM_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_ALREADY_CONFIRM_ERROR.getName());
        SysDrugPharmacyCheckEntity entity = BeanUtil.copy(dto, SysDrugPharmacyCheckEntity.class);
        if (DictEnums.CHECK_ING.getCode().equals(dto.getAuditStatus())) {
            date = new Date();
            entity.setCheckTime(date);
        }
        int updateRows = sysDrugPharmacyCheckMapper.update(entity,
                Wrappers.<SysDrugPharmacyCheckEntity>lambdaUpdate().eq(SysDrugPharmacyCheckEntity::getId, entity.getId())
                        .eq(SysDrugPharmacyCheckEntity::getTenantId, entity.getTenantId())
        );
        ExceptionUtils.createException(log, updateRows, SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_UPDATE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_UPDATE_ERROR.getName());
        return entity;
    }

    /**
     * Confirms a sheet and applies its differences to stock. The header update matches only a row
     * of this tenant, warehouse and id whose status is not yet confirmed, so a repeated confirm or
     * a wrong warehouse updates zero rows; that count reaches ExceptionUtils before any stock is
     * touched. Each line with a non-zero difference then adjusts the drug's summary row, writes
     * one batch record and uploads it. Finally, all lines, zero ones included, go to
     * drugCheckPositionShelf.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyCheckConfirm(String id, Integer tenantId, String warehouse) {
        //确认盘点,修改盘点单状态
        SysDrugPharmacyCheckEntity entity = new SysDrugPharmacyCheckEntity();
        entity.setAuditStatus(DictEnums.CHECK_ALREADY_CONFIRM.getCode());
        // The auditor is set only when user info is available; otherwise auditUse stays unset on
        // the update entity.
        SysUserEntity userInfo = commonRequest.getUserInfo();
        if (null != userInfo) {
            entity.setAuditUse(userInfo.getId().toString());
        }
        int updateRows = sysDrugPharmacyCheckMapper.update(entity, Wrappers.<SysDrugPharmacyCheckEntity>lambdaUpdate().eq(SysDrugPharmacyCheckEntity::getTenantId, tenantId).eq(SysDrugPharmacyCheckEntity::getWarehouse, warehouse).eq(SysDrugPharmacyCheckEntity::getId, id).ne(SysDrugPharmacyCheckEntity::getAuditStatus, DictEnums.CHECK_ALREADY_CONFIRM.getCode()));
        ExceptionUtils.createException(log, updateRows, SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_UPDATE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_UPDATE_ERROR.getName());
        //更新简表数据
        List<SysDrugPharmacyCheckPrescriptionEntity> list = sysDrugPharmacyCheckPrescriptionMapper.selectList(
                Wrappers.<SysDrugPharmacyCheckPrescriptionEntity>lambdaQuery().eq(SysDrugPharmacyCheckPrescriptionEntity::getTenantId, tenantId).eq(SysDrugPharmacyCheckPrescriptionEntity::getDrugPharmacyCheckId, id));
        for (SysDrugPharmacyCheckPrescriptionEntity n : list) {
            // Lines whose count matched the book change nothing, so no summary update, batch
            // record or upload is made for them; this also means insertDrugPharmacy never receives
            // a zero difference from here.
            if (n.getPlNumber() == 0) {
                continue;
            }
            // The summary row is looked up per line by tenant, warehouse and drug, so several
            // lines for one drug each read the row as changed by the previous line.
            SysDrugPharmacySimpleEntity simple = sysDrugPharmacySimpleMapper.selectOne(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery().eq(SysDrugPharmacySimpleEntity::getTenantId, tenantId).eq(SysDrugPharmacySimpleEntity::getWarehouse, warehouse).eq(SysDrugPharmacySimpleEntity::getDrugsId, n.getDrugsId()));
            if (null == simple) {
                ExceptionUtils.createException(log, true, SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_SELECT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_SIMPLE_SELECT_ERROR.getName());
            }
            // Example: inventory 100 and purchaseAmount 350.00 with a difference of -2 at purchase
            // price 3.50 become 98 and 343.00.
            simple.setActualInventory(simple.getActualInventory() + n.getPlNumber());
            simple.setPurchaseAmount(simple.getPurchaseAmount().add(new BigDecimal(n.getPlNumber()).multiply(n.getPurchasePrice())));
            int simpleUpdateRows = sysDrugPharmacySimpleMapper.update(simple,
                    Wrappers.<SysDrugPharmacySimpleEntity>lambdaUpdate().eq(SysDrugPharmacySimpleEntity::getTenantId, tenantId).eq(SysDrugPharmacySimpleEntity::getWarehouse, warehouse).eq(SysDrugPharmacySimpleEntity::getDrugsId, n.getDrugsId()));
            ExceptionUtils.createException(log, simpleUpdateRows, SysDrugEnum.SYS_DRUG_PHARMACY_UPDATE_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_UPDATE_ERROR.getName());
            //向入库表添加入库记录
            List<SysDrugPharmacySaveDto> saveDtoList = new ArrayList<>();
            insertDrugPharmacy(n, saveDtoList, warehouse);
            sysDrugPharmacyMapper.sysDrugPharmacySaveBatch(saveDtoList);
            hsUploadExtend.medicationInventoryUploadContext(saveDtoList, commonRequest.getTenant());
        }
        extendServiceImpl.drugCheckPositionShelf(tenantId, warehouse, list);
    }


    /**
     * 向入库表添加入库记录
     */
    private void insertDrugPharmacy(SysDrugPharmacyCheckPrescriptionEntity n, List<SysDrugPharmacySaveDto> saveDtoList, String warehouse) {
        // Copies the line's fields and then overrides them: a new id, inventoryId set to the
        // line's own id rather than the header id, the signed difference as actualInventory, and
        // difference times purchase price as purchaseAmount. Because of the line id,
        // revokeCheckImport, which searches by the sheet id, does not find these records.
        SysDrugPharmacySaveDto saveDto = BeanUtil.copy(n, SysDrugPharmacySaveDto.class);
        saveDto.setBatchNumber(n.getBatchNumber());
        saveDto.setId(UUIDUtils.getRandom(5, true));
        saveDto.setInventoryId(n.getId());
        saveDto.setActualInventory(n.getPlNumber());
        saveDto.setPurchaseAmount(new BigDecimal(n.getPlNumber()).multiply(n.getPurchasePrice()));
        saveDto.setInOutType(DictEnums.IN_OUT_TYPE_CHECK.getCode());
        saveDto.setWarehouse(warehouse);
        saveDto.setInOutTime(new Date());
        // Gains get in/out method "14" and losses "15"; a zero difference would leave the method
        // unset.
        if (n.getPlNumber() > 0) {
            saveDto.setInOutMethod("14");
        } else if (n.getPlNumber() < 0) {
            saveDto.setInOutMethod("15");
        }
        saveDtoList.add(saveDto);
    }


    /**
     * 验证当前药房是否存在未完成的盘点单
     */
    @Override
    public void sysDrugPharmacyCheckStatus(String warehouse) {

        //验证当前药房是否存在未完成的盘点单
        List<SysDrugPharmacyCheckEntity> list = sysDrugPharmacyCheckMapper.selectList(
                Wrappers.<SysDrugPharmacyCheckEntity>lambdaQuery()
                        .eq(SysDrugPharmacyCheckEntity::getTenantId, commonRequest.getTenant())
                        .eq(SysDrugPharmacyCheckEntity::getAuditStatus, DictEnums.CHECK_ING.getCode())
                        .eq(SysDrugPharmacyCheckEntity::getDelFlag, "0")
                        .eq(SysDrugPharmacyCheckEntity::getWarehouse, warehouse));
        // Any non-deleted in-progress sheet for this warehouse and tenant is passed as the failure
        // condition with the in-progress error code.
        ExceptionUtils.createException(log, !CollectionUtils.isEmpty(list), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_ING_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_ING_ERROR.getName());

        //检查药房是否上锁
        List<SysDrugPharmacyStorageEntity> warehouseList = sysDrugPharmacyStorageMapper.selectList(
                Wrappers.<SysDrugPharmacyStorageEntity>lambdaQuery()
                        .eq(SysDrugPharmacyStorageEntity::getTenantId, commonRequest.getTenant())
                        .eq(SysDrugPharmacyStorageEntity::getDelFlag, "0")
                        .eq(SysDrugPharmacyStorageEntity::getId, warehouse)
                        .eq(SysDrugPharmacyStorageEntity::getLockStatus, "1"));
        // A non-deleted storage row for this warehouse with lockStatus "1" is also reported, with
        // a message naming the warehouse; import and revoke instead require a lockStatus other
        // than "0".
        ExceptionUtils.createException(log, !CollectionUtils.isEmpty(warehouseList), "药房：" + warehouse + "锁库了，请先解锁");
    }

    /**
     * Exports one sheet. The paged list query runs with the caller's filter, and its first record
     * becomes the Excel header, with both totals copied to the amount fields. Each of the three
     * DRUG_PHARMACY_CHECK_TYPE codes is replaced by its message; other codes stay as they are.
     * retailPriceAmount sums counted quantity times retail price, so lines of 8 at 5 and 2 at 1.50
     * give 43.00. An empty page is reported before detail rows are read.
     */
    @Override
    public void sysDrugPharmacyCheckExport(HttpServletResponse response, Page page, SysDrugPharmacyCheckDto dto) {
        List<SysDrugPharmacyCheckVo> list = this.sysDrugPharmacyCheckSelect(page, dto).getRecords();
        ExceptionUtils.createException(log, CollectionUtils.isEmpty(list), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_EXPORT_ERROR.getCode(), SysDrugEnum.SYS_DRUG_PHARMACY_CHECK_EXPORT_ERROR.getName());
        // Only the first record is used, while the detail lines come from dto.getId(); header and
        // lines agree only when the filter returns that sheet first.
        SysDrugPharmacyCheckExcel ex = BeanUtil.copy(list.get(0), SysDrugPharmacyCheckExcel.class);
        ex.setRetailPricePlAmount(list.get(0).getRetailPricePl());
        ex.setPurchasePricePlAmount(list.get(0).getPurchasePricePl());
        if (DictEnums.DRUG_PHARMACY_CHECK_TYPE_0.getCode().equals(ex.getCheckType())) {
            ex.setCheckType(DictEnums.DRUG_PHARMACY_CHECK_TYPE_0.getMsg());
        } else if (DictEnums.DRUG_PHARMACY_CHECK_TYPE_1.getCode().equals(ex.getCheckType())) {
            ex.setCheckType(DictEnums.DRUG_PHARMACY_CHECK_TYPE_1.getMsg());
        } else if (DictEnums.DRUG_PHARMACY_CHECK_TYPE_2.getCode().equals(ex.getCheckType())) {
            ex.setCheckType(DictEnums.DRUG_PHARMACY_CHECK_TYPE_2.getMsg());
        }
        BigDecimal retailPriceAmount = new BigDecimal(0);
        List<SysDrugPharmacyCheckPrescriptionEntity> preList = sysDrugPharmacyCheckPrescriptionMapper.selectList(Wrappers.<SysDrugPharmacyCheckPrescriptionEntity>lambdaQuery().eq(SysDrugPharmacyCheckPrescriptionEntity::getDrugPharmacyCheckId, dto.getId()));
        List<SysDrugPharmacyCheckPrescriptionExcel> ps = BeanUtil.copyList(preList, SysDrugPharmacyCheckPrescriptionExcel.class);
        for (SysDrugPharmacyCheckPrescriptionExcel n : ps) {
            retailPriceAmount = retailPriceAmount.add(new BigDecimal(n.getRealityInventory()).multiply(n.getRetailPrice()));
        }
        ex.setRetailPriceAmount(retailPriceAmount);
        ArrayList<Object> excels = new ArrayList<>();
        excels.add(ex);
        String excelName = "药房盘点明细";
        String sheetName = "药房入库";
        // The header object and the detail rows are passed to EasyExcelUtil.customTemplateExport
        // together with excelName for the download.
        EasyExcelUtil.customTemplateExport(response, excelName, excels, ps);
    }

    /**
     * Undoes an imported sheet. The warehouse needs a storage row for the tenant with lockStatus
     * other than "0", and the sheet must exist and not already have status "6". Batch records
     * whose inventoryId equals the sheet id are found, and each record's signed quantity is
     * subtracted from the matching summary row. The records are then deleted and the sheet's
     * status is set to "6".
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void revokeCheckImport(SysEasyEntity entity) {
        SysDrugPharmacyStorageEntity storageEntity = sysDrugPharmacyStorageMapper.selectOne(Wrappers.<SysDrugPharmacyStorageEntity>lambdaQuery().
                eq(SysDrugPharmacyStorageEntity::getId, entity.getWarehouse()).eq(SysDrugPharmacyStorageEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log, (null == storageEntity || "0".equals(storageEntity.getLockStatus())), "未查询到对应盘点药房，或当前药房未上锁");

        SysDrugPharmacyCheckEntity check = sysDrugPharmacyCheckMapper.selectOne(Wrappers.<SysDrugPharmacyCheckEntity>lambdaQuery().eq(SysDrugPharmacyCheckEntity::getId, entity.getId()).eq(SysDrugPharmacyCheckEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log,null==check,"未查询到到指定给盘点单");
        // "6" is the status written at the end of this method, so a second revoke of the same
        // sheet is reported here.
        ExceptionUtils.createException(log,"6".equals(check.getAuditStatus()),"当前盘点单已撤销");
        //查询出当前盘点单的所有批次明细数据
        List<SysDrugPharmacyEntity> pharmacyList = sysDrugPharmacyMapper.selectList(Wrappers.<SysDrugPharmacyEntity>lambdaQuery().eq(SysDrugPharmacyEntity::getTenantId, entity.getTenantId())
                .eq(SysDrugPharmacyEntity::getWarehouse, entity.getWarehouse()).eq(SysDrugPharmacyEntity::getInventoryId, entity.getId()));
        ExceptionUtils.createException(log, CollectionUtils.isEmpty(pharmacyList), "当前盘点单未查询到出入库批次详情");
        //查询出相关的药品简表
        List<String> ids = pharmacyList.stream().map(SysDrugPharmacyEntity::getDrugsId).collect(Collectors.toList());
        List<SysDrugPharmacySimpleEntity> drugList = sysDrugPharmacySimpleMapper.selectList(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery().eq(SysDrugPharmacySimpleEntity::getTenantId, entity.getTenantId())
                .eq(SysDrugPharmacySimpleEntity::getWarehouse, entity.getWarehouse()).in(SysDrugPharmacySimpleEntity::getDrugsId, ids));
        //循环盘点单批次数据,修改库存数量
        for (SysDrugPharmacyEntity item : pharmacyList) {
            for (int i = 0; i < drugList.size(); i++) {
                SysDrugPharmacySimpleEntity drug = drugList.get(i);
                if (item.getDrugsId().equals(drug.getDrugsId())) {
                    drug.setActualInventory(drug.getActualInventory() - item.getActualInventory());
                    int updateRows = sysDrugPharmacySimpleMapper.updateById(drug);
                    ExceptionUtils.createException(log, updateRows, "药品：" + drug.getDrugsId() + "撤销库存数据异常");
                    break;
                }
                // Reached only when the current row did not match; at the last index this means no
                // summary row exists for the record's drug. With rows for X and Y, a record for Z
                // is reported at i = 1. With no summary rows at all, the loop body never runs.
                ExceptionUtils.createException(log, i == drugList.size() - 1, "药品：" + drug.getDrugsId() + "在查询出来的库存数据中未查询到");
            }
        }
        //删除批次数据
        int deleteRows = sysDrugPharmacyMapper.delete(Wrappers.<SysDrugPharmacyEntity>lambdaQuery().eq(SysDrugPharmacyEntity::getInventoryId, entity.getId()).eq(SysDrugPharmacyEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log, deleteRows, "根据单号：" + entity.getId() + "删除批次数据异常");

        // A fresh entity carries only id and status, so the update sets just the status.
        SysDrugPharmacyCheckEntity checkEntity = new SysDrugPharmacyCheckEntity();
        checkEntity.setId(entity.getId());
        checkEntity.setAuditStatus("6");
        int updateCheckRows = sysDrugPharmacyCheckMapper.update(checkEntity,
                Wrappers.<SysDrugPharmacyCheckEntity>lambdaUpdate().eq(SysDrugPharmacyCheckEntity::getId, entity.getId()).eq(SysDrugPharmacyCheckEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log, updateCheckRows, "根据单号：" + entity.getId() + "撤销盘点单异常");

    }

    /**
     * Builds and applies a count sheet from an uploaded workbook. The warehouse needs a storage
     * row with lockStatus other than "0". Rows are read from the first sheet after two header rows
     * and rows with zero difference are dropped; the remaining drugs' batches and master data are
     * then fetched, and setPharmacy turns each row into batch records. setCheck saves the sheet,
     * updateDrugSimple applies the records to summary stock, and the records are batch-inserted.
     * Any exception is rethrown as BusinessException with code "500", which is in rollbackFor, so
     * the transaction rolls back.
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void sysDrugPharmacyCheckImport(MultipartFile file, String warehouse) {

        SysDrugPharmacyStorageEntity storageEntity = sysDrugPharmacyStorageMapper.selectOne(Wrappers.<SysDrugPharmacyStorageEntity>lambdaQuery().
                eq(SysDrugPharmacyStorageEntity::getId, warehouse).eq(SysDrugPharmacyStorageEntity::getTenantId, commonRequest.getTenant()));
        ExceptionUtils.createException(log, (null == storageEntity || "0".equals(storageEntity.getLockStatus())), "未查询到对应盘点药房，或当前药房未上锁");
        try {
            // doReadSync returns untyped rows; the double cast lets them be handled as a list of
            // Object.
            List<Object> objects = (List<Object>) (Object) EasyExcel
                    .read(file.getInputStream())
                    .head(SimpleExportByDrugVo.class)
                    .sheet()
                    .headRowNumber(2)
                    .doReadSync();

            // The fastjson round trip turns the rows EasyExcel returned into new
            // SimpleExportByDrugVo instances.
            List<SimpleExportByDrugVo> list = JSONArray.parseArray(JSONObject.toJSONString(objects), SimpleExportByDrugVo.class);
            // Rows with plNumber 0 need no stock change; if every row is 0 the list ends up empty
            // and setCheck throws on get(0).
            list = list.stream().filter(n -> n.getPlNumber() != 0).collect(Collectors.toList());
            List<String> ids = list.stream().map(SimpleExportByDrugVo::getDrugsId).collect(Collectors.toList());
            //获取批次信息
            List<SysDrugPharmacyVo> sysDrugPharmacyVos = sysDrugPharmacyCheckMapper.getDrugBatch(ids, warehouse, commonRequest.getTenant());

            //获取导入数据药品信息
            List<SysDrugEntity> drugList = sysDrugMapper.selectList(Wrappers.<SysDrugEntity>lambdaQuery().in(SysDrugEntity::getId, ids).eq(SysDrugEntity::getDelFlag,"0"));
            // Only non-deleted master rows are grouped by id, so a deleted or unknown drug is
            // reported by setPharmacy.
            Map<String, List<SysDrugEntity>> drugMap = drugList.stream().collect(Collectors.groupingBy(SysDrugEntity::getId));
            // groupingBy keeps the query order within each drug's list, and setPharmacy consumes
            // batches in that order.
            Map<String, List<SysDrugPharmacyVo>> pharmacyMap = sysDrugPharmacyVos.stream().collect(Collectors.groupingBy(SysDrugPharmacyVo::getDrugsId));
            //check数据
            String inventoryId = UUIDUtils.getRandom(5, true);
            List<SysDrugPharmacySaveDto> saveDtoList = new ArrayList<>();
            for (SimpleExportByDrugVo l : list) {
                setPharmacy(l, pharmacyMap, inventoryId, drugMap, warehouse, saveDtoList);
            }
            // The sheet is saved from the records before summary stock changes and before the
            // records are inserted. setCheck calls sysDrugPharmacyCheckSave on this, bypassing the
            // Spring proxy, so all three steps share this method's transaction.
            setCheck(warehouse, saveDtoList, inventoryId);
            updateDrugSimple(warehouse, saveDtoList);
            sysDrugPharmacyMapper.sysDrugPharmacySaveBatch(saveDtoList);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("500", e.getMessage());
        }
    }

    /**
     * Turns one imported row into batch records by spreading its difference over the drug's
     * batches in list order. A non-negative difference goes entirely to the first batch with
     * method "14". A loss takes from batches that still hold stock, with method "15": a batch
     * smaller than the remaining loss is emptied and the rest carried on; otherwise the remaining
     * loss is taken and the loop ends. The row's plNumber is mutated to the part still unassigned.
     */
    public void setPharmacy(SimpleExportByDrugVo l, Map<String, List<SysDrugPharmacyVo>> pharmacyMap, String inventoryId,
                            Map<String, List<SysDrugEntity>> drugMap, String warehouse, List<SysDrugPharmacySaveDto> saveDtoList) {

        // A drug missing from the non-deleted master data is reported before any batch is read.
        List<SysDrugEntity> sysDrugEntities = drugMap.get(l.getDrugsId());
        ExceptionUtils.createException(log, CollectionUtils.isEmpty(sysDrugEntities), "药品id：" + l.getDrugsId() + "未在药品基本信息中查询到药品");

        // A drug with no batches in this warehouse gives null here, and the loop below then throws
        // NullPointerException, which the import rethrows as BusinessException.
        List<SysDrugPharmacyVo> batchList = pharmacyMap.get(l.getDrugsId());

        for (SysDrugPharmacyVo vo : batchList) {
            SysDrugPharmacySaveDto sysDrugPharmacySaveDto = new SysDrugPharmacySaveDto();
            sysDrugPharmacySaveDto.setInventoryId(inventoryId);
            sysDrugPharmacySaveDto.setCreateId(999999);
            // bookInventory holds the batch stock before the change; setCheck uses it to derive
            // the counted quantity.
            sysDrugPharmacySaveDto.setBookInventory(vo.getActualInventory());
            sysDrugPharmacySaveDto.setMedicalInsuranceCode(sysDrugEntities.get(0).getMedicalInsuranceCode());
            sysDrugPharmacySaveDto.setMedicalInsuranceName(sysDrugEntities.get(0).getMedicalInsuranceName());
            sysDrugPharmacySaveDto.setBatchNumber(vo.getBatchNumber());
            sysDrugPharmacySaveDto.setInOutTime(new Date());
            sysDrugPharmacySaveDto.setWarehouse(warehouse);
            sysDrugPharmacySaveDto.setPurchasePrice(vo.getPurchasePrice());
            sysDrugPharmacySaveDto.setRetailPrice(vo.getRetailPrice());
            sysDrugPharmacySaveDto.setInternalCode(String.valueOf(sysDrugEntities.get(0).getInternalCode()));
            sysDrugPharmacySaveDto.setThirdCode(String.valueOf(sysDrugEntities.get(0).getThirdCode()));
            sysDrugPharmacySaveDto.setTenantId(commonRequest.getTenant());
            sysDrugPharmacySaveDto.setEffectiveTime(vo.getEffectiveTime());
            sysDrugPharmacySaveDto.setClassificationId(String.valueOf(sysDrugEntities.get(0).getClassificationId()));
            sysDrugPharmacySaveDto.setClassificationName(sysDrugEntities.get(0).getClassificationName());
            sysDrugPharmacySaveDto.setInOutType("3");
            sysDrugPharmacySaveDto.setLevel(sysDrugEntities.get(0).getLevel());
            sysDrugPharmacySaveDto.setDrugsId(l.getDrugsId());
            sysDrugPharmacySaveDto.setDrugsName(l.getDrugsName());
            sysDrugPharmacySaveDto.setSpecifications(sysDrugEntities.get(0).getSpecifications());
            sysDrugPharmacySaveDto.setManufacturer(sysDrugEntities.get(0).getManufacturer());
            sysDrugPharmacySaveDto.setUnit(sysDrugEntities.get(0).getPackLargeUnitsLabel());
            sysDrugPharmacySaveDto.setWarehouseName(vo.getWarehouseName());
            sysDrugPharmacySaveDto.setId(UUIDUtils.getRandom(5, true));

            // Gains are not split: +4 with batches A and B adds 4 to A only.
            if (l.getPlNumber() >= 0) {
                sysDrugPharmacySaveDto.setActualInventory(l.getPlNumber());
                sysDrugPharmacySaveDto.setPurchaseAmount(new BigDecimal(l.getPlNumber()).multiply(vo.getPurchasePrice()));
                sysDrugPharmacySaveDto.setInOutMethod("14");
                saveDtoList.add(sysDrugPharmacySaveDto);
                l.setPlNumber(0);
                break;
            } else if (l.getPlNumber() < 0) {
                // Batches with no stock left are skipped when taking a loss.
                if (vo.getActualInventory() <= 0) {
                    continue;
                }
                sysDrugPharmacySaveDto.setInOutMethod("15");
                // Example: loss -6 with batches A holding 3 and B holding 5. At A, -6 + 3 = -3 <
                // 0, so A records -3 and the row keeps -3. At B, -3 + 5 = 2 ≥ 0, so B records -3,
                // the row becomes 0 and the loop stops.
                if (l.getPlNumber() + vo.getActualInventory() < 0) {
                    if (l.getPlNumber() + vo.getActualInventory() < 0) {
                        l.setPlNumber(l.getPlNumber() + vo.getActualInventory());
                        sysDrugPharmacySaveDto.setActualInventory(-vo.getActualInventory());
                        sysDrugPharmacySaveDto.setPurchaseAmount(new BigDecimal(sysDrugPharmacySaveDto.getActualInventory()).multiply(vo.getPurchasePrice()));
                    }
                    saveDtoList.add(sysDrugPharmacySaveDto);
                } else {
                    sysDrugPharmacySaveDto.setActualInventory(l.getPlNumber());
                    sysDrugPharmacySaveDto.setPurchaseAmount(new BigDecimal(sysDrugPharmacySaveDto.getActualInventory()).multiply(vo.getPurchasePrice()));
                    saveDtoList.add(sysDrugPharmacySaveDto);
                    l.setPlNumber(0);
                    break;
                }
            }
        }
        // If the loss exceeds all batch stock, for example -10 against 3 and 5, the row ends at -2
        // and that remainder is reported.
        ExceptionUtils.createException(log, l.getPlNumber() != 0, l.getDrugsName() + "批次扣减异常，剩余：" + l.getPlNumber());

    }

    /**
     * Builds the sheet saved by an import, with status "4", type "1", the current user as both
     * counter and auditor, and one line per batch record. A line's difference is the record's
     * signed quantity and its counted stock is book plus difference. sysDrugPharmacyCheckSave
     * recomputes the difference as counted minus book and arrives at the same value: book 5 and -3
     * give counted 2, then -3 again.
     */
    public void setCheck(String warehouse, List<SysDrugPharmacySaveDto> saveDtoList, String inventoryId) {
        SysDrugPharmacyCheckSaveDto sysDrugPharmacyCheckSaveDto = new SysDrugPharmacyCheckSaveDto();
        sysDrugPharmacyCheckSaveDto.setId(inventoryId);
        sysDrugPharmacyCheckSaveDto.setCheckTime(new Date());
        // get(0) needs at least one record; an empty list throws here, and the name is taken from
        // the first record's warehouse.
        sysDrugPharmacyCheckSaveDto.setInventoryName(saveDtoList.get(0).getWarehouseName());
        sysDrugPharmacyCheckSaveDto.setCheckType("1");
        sysDrugPharmacyCheckSaveDto.setCheckNumber(saveDtoList.size());
        sysDrugPharmacyCheckSaveDto.setAuditUse(String.valueOf(commonRequest.getUserId()));
        sysDrugPharmacyCheckSaveDto.setCheckUse(String.valueOf(commonRequest.getUserId()));
        sysDrugPharmacyCheckSaveDto.setAuditStatus("4");
        sysDrugPharmacyCheckSaveDto.setTenantId(commonRequest.getTenant());
        sysDrugPharmacyCheckSaveDto.setWarehouse(warehouse);
        List<SysDrugPharmacyCheckPrescriptionSaveDto> checkPrescriptionSaveList = new ArrayList<>();

        for (SysDrugPharmacySaveDto saveDto : saveDtoList) {
            SysDrugPharmacyCheckPrescriptionSaveDto checkSaveDto = new SysDrugPharmacyCheckPrescriptionSaveDto();
            checkSaveDto.setId(UUIDUtils.getRandom(5, true));
            checkSaveDto.setDrugsId(saveDto.getDrugsId());
            checkSaveDto.setDrugsName(saveDto.getDrugsName());
            checkSaveDto.setDrugPharmacyCheckId(inventoryId);
            checkSaveDto.setSpecifications(saveDto.getSpecifications());
            checkSaveDto.setBookInventory(saveDto.getBookInventory());
            checkSaveDto.setPlNumber(saveDto.getActualInventory());
            checkSaveDto.setBatchNumber(saveDto.getBatchNumber());
            checkSaveDto.setPurchasePrice(saveDto.getPurchasePrice());
            checkSaveDto.setPurchasePricePl(checkSaveDto.getPurchasePrice().multiply(new BigDecimal(checkSaveDto.getPlNumber())));
            checkSaveDto.setRetailPrice(saveDto.getRetailPrice());
            checkSaveDto.setRetailPricePl(checkSaveDto.getRetailPrice().multiply(new BigDecimal(checkSaveDto.getPlNumber())));
            checkSaveDto.setManufacturer(saveDto.getManufacturer());
            checkSaveDto.setEffectiveTime(saveDto.getEffectiveTime());
            checkSaveDto.setTenantId(saveDto.getTenantId());
            checkSaveDto.setRealityInventory(checkSaveDto.getBookInventory() + checkSaveDto.getPlNumber());
            checkPrescriptionSaveList.add(checkSaveDto);
        }
        sysDrugPharmacyCheckSaveDto.setPrescripList(checkPrescriptionSaveList);
        // Because the DTO id is set, the save keeps inventoryId as the sheet id and keeps status
        // "4".
        this.sysDrugPharmacyCheckSave(sysDrugPharmacyCheckSaveDto);
    }

    /**
     * Adds each batch record's signed quantity to its drug's summary row for this warehouse and
     * tenant. All summary rows of the warehouse are read once and grouped by drug id; more than
     * one row for a drug, or none, is reported. Several records for one drug update the same
     * object, so changes accumulate: 100 with records -3 and -3 is written as 97, then 94.
     * purchaseAmount is not changed here.
     */
    public void updateDrugSimple(String warehouse, List<SysDrugPharmacySaveDto> saveDtoList) {
        List<SysDrugPharmacySimpleEntity> simpleList = sysDrugPharmacySimpleMapper.selectList(Wrappers.<SysDrugPharmacySimpleEntity>lambdaQuery().eq(SysDrugPharmacySimpleEntity::getWarehouse, warehouse).eq(SysDrugPharmacySimpleEntity::getTenantId, commonRequest.getTenant()));
        Map<String, List<SysDrugPharmacySimpleEntity>> simpleMap = simpleList.stream().collect(Collectors.groupingBy(SysDrugPharmacySimpleEntity::getDrugsId));
        for (SysDrugPharmacySaveDto sysDrugPharmacySaveDto : saveDtoList) {
            List<SysDrugPharmacySimpleEntity> list = simpleMap.get(sysDrugPharmacySaveDto.getDrugsId());
            // The duplicate check only fires on a non-empty list, and the empty case is checked
            // next, before get(0).
            ExceptionUtils.createException(log, !CollectionUtils.isEmpty(list) && list.size() > 1, warehouse + "中出现重复药品id：" + sysDrugPharmacySaveDto.getDrugsId());
            ExceptionUtils.createException(log, CollectionUtils.isEmpty(list), warehouse + "未查询到指定药品id：" + sysDrugPharmacySaveDto.getDrugsId());
            SysDrugPharmacySimpleEntity simpleEntity = list.get(0);
            simpleEntity.setActualInventory(simpleEntity.getActualInventory() + sysDrugPharmacySaveDto.getActualInventory());
            sysDrugPharmacySimpleMapper.updateById(simpleEntity);
        }
    }

}
