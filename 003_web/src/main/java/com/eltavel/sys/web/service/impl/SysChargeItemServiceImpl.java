/*
 * Manages charge items stored through MyBatis-Plus: create, edit, batch delete, paged listing,
 * Excel export, and linking each item to medical-insurance data. insert and update copy the
 * request DTO onto an entity and fill display names from enum codes. They then merge the nested
 * Medical block through setEntity and may call upload, which posts the item to the remote
 * catalogue service and records the result status before the row is written. Disabling or deleting
 * an item first goes through checkStatus, which blocks the change while an enabled treatment item
 * still references it. selectPageList reverses setEntity, folding the thirteen insurance columns
 * back into a Medical object.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.chargeItem.Medical;
import com.eltavel.sys.api.dto.chargeItem.SysChargeItemDto;
import com.eltavel.sys.api.enums.ApplyGenderEnum;
import com.eltavel.sys.api.enums.ChargeItemSourceEnum;
import com.eltavel.sys.api.enums.MedicalInsuranceCheckStatusEnum;
import com.eltavel.sys.api.enums.StatusEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysChargeItemHsInfoEntity;
import com.eltavel.sys.api.model.chargeItem.SysChargeItemEntity;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentChargeEntity;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentItemEntity;
import com.eltavel.sys.api.request.HsBaseRequest;
import com.eltavel.sys.api.request.UploadCatalogRequest;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.ResponseData;
import com.eltavel.sys.api.util.StringPinYinUtil;
import com.eltavel.sys.api.util.StringWubiUtil;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.chargeItem.ExportChargeItem;
import com.eltavel.sys.api.vo.chargeItem.SysChargeItemVo;
import com.eltavel.sys.data.repository.SysChargeItemHsInfoMapper;
import com.eltavel.sys.data.repository.SysChargeItemMapper;
import com.eltavel.sys.data.repository.SysTreatmentChargeMapper;
import com.eltavel.sys.data.repository.SysTreatmentItemMapper;
import com.eltavel.sys.web.fegin.HsServiceFeign;
import com.eltavel.sys.web.mvc.utils.CommonRequest;
import com.eltavel.sys.web.service.SysChargeItemService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class SysChargeItemServiceImpl extends ServiceImpl<SysChargeItemMapper, SysChargeItemEntity> implements SysChargeItemService {

    /**
     * Base mapper for charge-item rows; it is used directly even though ServiceImpl also exposes
     * baseMapper.
     */
    @Resource
    private SysChargeItemMapper sysChargeItemMapper;

    /**
     * Link table between treatment items and charge items, read only by checkStatus to find which
     * treatments use a charge.
     */
    @Resource
    private SysTreatmentChargeMapper sysTreatmentChargeMapper;

    /**
     * Loads the linked treatment items so checkStatus can test their status and collect their
     * names.
     */
    @Resource
    private SysTreatmentItemMapper sysTreatmentItemMapper;

    /**
     * Remote client for the insurance service; upload calls uploadCatalogList once per charge
     * item.
     */
    @Autowired
    private HsServiceFeign hsServiceFeign;

    @Autowired
    private CommonRequest commonRequest;

    /**
     * Passed into every ExceptionUtils.createException call so failures are logged against this
     * class.
     */
    private Logger logger = LoggerFactory.getLogger(SysChargeItemServiceImpl.class);

    /**
     * Holds extra insurance catalogue details looked up by insurance drug code in selectPageList.
     */
    @Autowired
    private SysChargeItemHsInfoMapper sysChargeItemHsInfoMapper;

    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void deleteMedicalInfo(Integer id) {
        // The null guard must run before selectOne, because an eq condition on a null id would not
        // identify the row.
        if (id == null) {
            ExceptionUtils.createException(logger, true, "500","移除医保对照信息时，ID不可为空！");
        }
        SysChargeItemEntity chargeItem = sysChargeItemMapper.selectOne(Wrappers.<SysChargeItemEntity>lambdaQuery()
                .eq(SysChargeItemEntity::getId, id));
        if (chargeItem == null) {
            ExceptionUtils.createException(logger, true, "500","移除医保对照信息时，根据ID没有查询到对应的收费信息！");
        }
        // The thirteen insurance columns checked here are the same ones setEntity fills and
        // selectPageList reads, so the three lists must stay in step. The check is true only when
        // every one is null or empty.
        boolean isNull = Stream.of(chargeItem.getMedicalInsuranceCode(), chargeItem.getMedicalInsuranceName(), chargeItem.getPlaceMedicalInsuranceCode(),
                chargeItem.getPlaceMedicalInsuranceName(), chargeItem.getChargeItemLevel(), chargeItem.getDrugSpec(),
                chargeItem.getConversionRate(), chargeItem.getManufacturer(), chargeItem.getProductCode(), chargeItem.getProductName(),
                chargeItem.getPayStandard(), chargeItem.getApprovalNum(), chargeItem.getDrugType()).allMatch(StrUtil::isEmpty);
        // Clearing an item whose insurance data is already empty is reported as already removed
        // rather than doing a no-op update.
        if (isNull) {
            ExceptionUtils.createException(logger, true, "500","医保对照信息已移除！");
        }
        // Each insurance column is set to null here, and the updateById below writes those nulls,
        // so the row's other columns stay as loaded.
        chargeItem.setMedicalInsuranceCode(null);
        chargeItem.setMedicalInsuranceName(null);
        chargeItem.setPlaceMedicalInsuranceCode(null);
        chargeItem.setPlaceMedicalInsuranceName(null);
        chargeItem.setChargeItemLevel(null);
        chargeItem.setDrugSpec(null);
        chargeItem.setConversionRate(null);
        chargeItem.setManufacturer(null);
        chargeItem.setProductCode(null);
        chargeItem.setProductName(null);
        chargeItem.setPayStandard(null);
        chargeItem.setApprovalNum(null);
        chargeItem.setDrugType(null);

        // These insurance fields are updated even when null (update strategy IGNORED), so updateById
        // clears them.
        sysChargeItemMapper.updateById(chargeItem);
    }

    @Override
    public void exportChargeItemList(HttpServletResponse response, SysChargeItemDto dto) {
        // The mapper's export query applies the DTO filters and returns rows already shaped as
        // ExportChargeItem.
        List<ExportChargeItem> exportChargeItemList = sysChargeItemMapper.selectExportList(dto);
        // The sheet and file are both titled with the charge-item label; an ExportChargeItem
        // instance supplies the column layout, and the last argument is left null.
        EasyExcelUtil.exportExcelSheet(response, "收费项目", "收费项目",
                new ExportChargeItem(), exportChargeItemList, null);
    }

    @Override
    public void uploadMedicalInsurance(HsBaseRequest hsBaseRequest) {
        // An empty or null id array is rejected before the query, since an IN clause with no
        // values would be meaningless.
        if (ArrayUtil.isEmpty(hsBaseRequest.getIds())) {
            ExceptionUtils.createException(logger, true, "500","上传医保时，传递的收费项目ID不可为空！");
        }
        //获取到已经维护过医保信息和未上传的收费信息
        List<SysChargeItemEntity> chargeItemList = sysChargeItemMapper.selectList(Wrappers.<SysChargeItemEntity>lambdaQuery()
                .isNotNull(SysChargeItemEntity::getMedicalInsuranceCode)
                .in(SysChargeItemEntity::getId, hsBaseRequest.getIds())
                .eq(SysChargeItemEntity::getMedicalInsuranceCheckStatusCode, MedicalInsuranceCheckStatusEnum.NO_UPLOAD.getValue()));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //上传医保，根据返回状态码修改收费项目上传状态，并存入上传失败原因
        for (SysChargeItemEntity entity : chargeItemList) {
            // Signing number, tenant, and updater come from the request and must be set before
            // upload, because upload reads them from the entity. Flag 2 makes upload use the
            // update operator.
            entity.setSignNo(hsBaseRequest.getSign_no());
            entity.setTenantId(hsBaseRequest.getTenantId());
            entity.setUpdateId(hsBaseRequest.getUserId());
            entity.setUpdateName(hsBaseRequest.getOpter_name());
            entity = upload(entity, 2);
            // The status set by upload, and any failure reason, is saved for every row whether or
            // not the remote call succeeded.
            sysChargeItemMapper.updateById(entity);
        }
    }

    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void insert(SysChargeItemDto dto) {
        // Only the name is mandatory; every other field falls back to a default below.
        if (StrUtil.isEmpty(dto.getChargeItemName())) {
            ExceptionUtils.createException(logger, true, "500","新增收费项目时，项目名称不可为空！");
        }
        //如果名称重复，则提示不可新增
        SysChargeItemEntity dbEntity = sysChargeItemMapper.selectOne(Wrappers.<SysChargeItemEntity>lambdaQuery()
                .eq(SysChargeItemEntity::getChargeItemName, dto.getChargeItemName())
                .eq(dto.getTenantId() != null, SysChargeItemEntity::getTenantId, dto.getTenantId()));
        if (dbEntity != null) {
            throw new BusinessException("10000", "收费项目已存在，新增失败！");
        }
        SysChargeItemEntity entity = new SysChargeItemEntity();
        // Spring copies matching properties by name, so any DTO property the entity lacks, such as
        // the Medical block, is ignored here and handled by setEntity later.
        BeanUtils.copyProperties(dto, entity);
        // Pinyin initials and Wubi codes are derived from the name so the item can be searched by
        // either input code.
        entity.setPyCode(StringPinYinUtil.toFirstChar(entity.getChargeItemName()));
        entity.setWbCode(StringWubiUtil.getWbCode(entity.getChargeItemName()));
        // A random nine-character code is generated. The same value is parsed as the in-hospital
        // number, so it must be all digits. Nine digits top out at 999999999, which fits below
        // Integer.MAX_VALUE of 2147483647.
        entity.setChargeItemCode(UUIDUtils.getNumberRandom(9));
        entity.setInHosptialCode(Integer.valueOf(entity.getChargeItemCode()));
        // A missing price is stored as zero rather than null.
        entity.setItemPrice(entity.getItemPrice() == null ? new BigDecimal(0) : entity.getItemPrice());
        String statusCode = entity.getStatusCode();
        // A status code counts as valid only if the enum maps it to a non-empty label. A code such
        // as "abc" that maps to nothing falls back to the ENABLED value and label.
        String statusName = Optional.ofNullable(StatusEnum.getEnumLabel(statusCode))
                .map(StatusEnum::getLabel).orElse(null);
        entity.setStatusCode(StrUtil.isEmpty(statusName) ? StatusEnum.ENABLED.getValue() : statusCode);
        entity.setStatusName(StrUtil.isEmpty(statusName) ? StatusEnum.ENABLED.getLabel() : statusName);
        // Both yes/no flags default to "0" when the DTO leaves them empty.
        entity.setIsMergeChargeItem(StrUtil.isEmpty(entity.getIsMergeChargeItem()) ? "0" : entity.getIsMergeChargeItem());
        entity.setIsUserMedicalInsuranceIdPay(StrUtil.isEmpty(entity.getIsUserMedicalInsuranceIdPay()) ? "0" : entity.getIsUserMedicalInsuranceIdPay());
        // Source, applicable gender, and insurance-check status use the same pattern as status: an
        // unknown code is replaced by a default. The defaults are CUSTOM, NO_LIMITATION, and
        // NO_UPLOAD.
        String sourceCode = entity.getSourceCode();
        String sourceName = Optional.ofNullable(ChargeItemSourceEnum.getEnumLabel(sourceCode))
                .map(ChargeItemSourceEnum::getLabel).orElse(null);
        entity.setSourceCode(StrUtil.isEmpty(sourceName) ? ChargeItemSourceEnum.CUSTOM.getValue() : sourceCode);
        entity.setSourceName(StrUtil.isEmpty(sourceName) ? ChargeItemSourceEnum.CUSTOM.getLabel() : sourceName);
        String applyGenderCode = entity.getApplyGenderCode();
        String applyGenderName = Optional.ofNullable(ApplyGenderEnum.getEnumLabel(applyGenderCode))
                .map(ApplyGenderEnum::getLabel).orElse(null);
        entity.setApplyGenderCode(StrUtil.isEmpty(applyGenderName) ? ApplyGenderEnum.NO_LIMITATION.getValue() : applyGenderCode);
        entity.setApplyGenderName(StrUtil.isEmpty(applyGenderName) ? ApplyGenderEnum.NO_LIMITATION.getLabel() : applyGenderName);
        String medicalInsuranceCheckStatusCode = entity.getMedicalInsuranceCheckStatusCode();
        String medicalInsuranceCheckStatusName = Optional.ofNullable(MedicalInsuranceCheckStatusEnum.getEnumLabel(medicalInsuranceCheckStatusCode))
                .map(MedicalInsuranceCheckStatusEnum::getLabel).orElse(null);
        entity.setMedicalInsuranceCheckStatusCode(StrUtil.isEmpty(medicalInsuranceCheckStatusName) ? MedicalInsuranceCheckStatusEnum.NO_UPLOAD.getValue() : medicalInsuranceCheckStatusCode);
        entity.setMedicalInsuranceCheckStatusName(StrUtil.isEmpty(medicalInsuranceCheckStatusName) ? MedicalInsuranceCheckStatusEnum.NO_UPLOAD.getLabel() : medicalInsuranceCheckStatusName);

        //赋值医保信息
        if (dto.getMedical() != null) {
            // setEntity runs before the upload check, so the insurance code tested next is the one
            // supplied in the DTO's Medical block.
            entity = setEntity(entity, dto.getMedical());
        }
        //如果有医保代码，则上传医保
        if (StrUtil.isNotEmpty(entity.getMedicalInsuranceCode())) {
            // Flag 1 makes upload use the creator fields, so createId must be present on the DTO.
            // The returned status is stored by the insert that follows.
            entity = upload(entity, 1);
        }
        int insertCount = sysChargeItemMapper.insert(entity);
        // The affected-row count is handed to ExceptionUtils together with the failure message.
        ExceptionUtils.createException(logger, insertCount, "10001", "收费项目新增失败！");
    }

    /**
     * Sends one charge item to the insurance catalogue and records the outcome on the same entity,
     * which is also returned. operaFlag 1 reports the creator as operator; any other value reports
     * the updater.
     */
    private SysChargeItemEntity upload(SysChargeItemEntity entity, Integer operaFlag) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<UploadCatalogRequest> list = new ArrayList<>(1);
        UploadCatalogRequest request = new UploadCatalogRequest();
        // The charge-item code is the catalogue id, so the remote entry stays tied to this item's
        // generated code.
        request.setFixmedins_hilist_id(entity.getChargeItemCode());
        request.setFixmedins_hilist_name(entity.getChargeItemName());
        /*表示 默认“201”*/
        request.setList_type("201");
        request.setMed_list_codg(entity.getMedicalInsuranceCode());
        request.setSpec(entity.getDrugSpec());
        request.setPrdr_name(entity.getManufacturer());
        //计算开始时间和结束时间
        Date beginDate = entity.getCreateTime() == null ? new Date() : entity.getCreateTime();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(beginDate);
        calendar.add(Calendar.YEAR,1);
        Date endDate = calendar.getTime();
        String beginDateStr = sdf.format(beginDate);
        String endDateStr = sdf.format(endDate);
        request.setBegndate(beginDateStr);
        request.setEnddate(endDateStr);
        request.setTenantId(entity.getTenantId());
        request.setSign_no(entity.getSignNo());
        request.setOpter_type("1");
        if (operaFlag == 1) {
            // The id is converted with toString, so the chosen creator or updater id must not be
            // null.
            request.setOpter(entity.getCreateId().toString());
            request.setOpter_name(entity.getCreateName());
        } else {
            request.setOpter(entity.getUpdateId().toString());
            request.setOpter_name(entity.getUpdateName());
        }
        list.add(request);
        // The list always holds exactly one request, so each item costs one remote call.
        ResponseData responseData = hsServiceFeign.uploadCatalogList(list);
        // Only the string code "200" counts as success. Any other code marks the item FAIL_UPLOAD
        // and keeps the response message as the failure reason.
        if ("200".equals(responseData.getCode())) {
            entity.setMedicalInsuranceCheckStatusCode(MedicalInsuranceCheckStatusEnum.ALREADY_UPLOAD.getValue());
            entity.setMedicalInsuranceCheckStatusName(MedicalInsuranceCheckStatusEnum.ALREADY_UPLOAD.getLabel());
        } else {
            entity.setMedicalInsuranceCheckStatusCode(MedicalInsuranceCheckStatusEnum.FAIL_UPLOAD.getValue());
            entity.setMedicalInsuranceCheckStatusName(MedicalInsuranceCheckStatusEnum.FAIL_UPLOAD.getLabel());
            entity.setFailReason(responseData.getMsg());
        }
        return entity;
    }

    @Override
    public Page<SysChargeItemVo> selectPageList(SysChargeItemDto dto) {
        // MyBatis-Plus fills the page's total while the mapper runs the paged query, so records
        // are set back onto the same Page afterward.
        Page<SysChargeItemVo> page = new Page<>(dto.getCurrent(), dto.getSize());
        List<SysChargeItemVo> list = sysChargeItemMapper.selectPageList(page, dto);
        //将收费项目信息中的医保信息填充到医保实体类中
        list.forEach(vo -> {
            // The flag is true when all insurance columns are empty; such rows get a null Medical.
            // Any single non-empty column makes the row insurance-linked.
            boolean isHospital = Stream.of(vo.getMedicalInsuranceCode(), vo.getMedicalInsuranceName(), vo.getPlaceMedicalInsuranceCode(),
                    vo.getPlaceMedicalInsuranceName(), vo.getChargeItemLevel(), vo.getDrugSpec(),
                    vo.getConversionRate(), vo.getManufacturer(), vo.getProductCode(), vo.getProductName(),
                    vo.getPayStandard(), vo.getApprovalNum(), vo.getDrugType()).allMatch(StrUtil::isEmpty);
            if (!isHospital) {
                // Extra catalogue details are fetched per row by insurance drug code, which adds
                // one query for every linked row on the page.
                SysChargeItemHsInfoEntity sysChargeItemHsInfoEntity = sysChargeItemHsInfoMapper.selectOne(Wrappers.<SysChargeItemHsInfoEntity>lambdaQuery()
                        .eq(SysChargeItemHsInfoEntity::getHsDrugCode, vo.getMedicalInsuranceCode()));
                Medical medical = new Medical();
                // These setters reverse setEntity's mapping, so a Medical returned here can be
                // sent back unchanged in an update.
                medical.setHsDrugCode(vo.getMedicalInsuranceCode());
                medical.setHsDrugName(vo.getMedicalInsuranceName());
                medical.setLocDrugCode(vo.getPlaceMedicalInsuranceCode());
                medical.setLocDrugName(vo.getPlaceMedicalInsuranceName());
                medical.setFeeLevel(vo.getChargeItemLevel());
                medical.setDrugSpec(vo.getDrugSpec());
                medical.setConversionRate(vo.getConversionRate());
                medical.setManufacturer(vo.getManufacturer());
                medical.setProductCode(vo.getProductCode());
                medical.setProductName(vo.getProductName());
                medical.setPayStandard(vo.getPayStandard());
                medical.setApprovalNum(vo.getApprovalNum());
                medical.setDrugType(vo.getDrugType());
                // Item detail and the extra drug code are filled only when a catalogue row exists;
                // otherwise those two stay unset.
                if (sysChargeItemHsInfoEntity != null) {
                    medical.setItemDetail(sysChargeItemHsInfoEntity.getItemDetail());
                    medical.setChsDrugCode(sysChargeItemHsInfoEntity.getCHsDrugCode());
                }
                vo.setMedical(medical);
            } else {
                vo.setMedical(null);
            }
        });
        page.setRecords(list);
        return page;
    }

    @Transactional(rollbackFor = BusinessException.class)
    @Override
    public void update(SysChargeItemDto dto) {
        // A missing id ends the call at once with a BusinessException, before any lookup.
        if (dto.getId() == null || StrUtil.isEmpty(dto.getId().toString())) {
            throw new BusinessException("500", "编辑收费项目时，收费项目主键ID不可为空！");
        }
        if (StrUtil.isEmpty(dto.getChargeItemName())) {
            ExceptionUtils.createException(logger, true, "500","编辑收费项目时，项目名称不可为空！");
        }
        SysChargeItemEntity entity = new SysChargeItemEntity();
        BeanUtils.copyProperties(dto, entity);
        SysChargeItemEntity dbEntity = sysChargeItemMapper.selectOne(Wrappers.<SysChargeItemEntity>lambdaQuery()
                .eq(SysChargeItemEntity::getChargeItemName, entity.getChargeItemName())
                .eq(entity.getTenantId() != null, SysChargeItemEntity::getTenantId, entity.getTenantId()));
        //判断编辑的收费项目名称是否已被其他项目使用，如果是则不可编辑
        if (dbEntity != null && !dbEntity.getId().equals(entity.getId())) {
            ExceptionUtils.createException(logger, true, "500","编辑收费项目时，项目名称已存在！");
        }
        entity.setPyCode(StringPinYinUtil.toFirstChar(entity.getChargeItemName()));
        entity.setWbCode(StringWubiUtil.getWbCode(entity.getChargeItemName()));
        // Unlike insert, no defaults apply here. An unknown or empty code leaves the matching name
        // null, and that null reaches the row as sent to updateById.
        String applyGenderName = Optional.ofNullable(ApplyGenderEnum.getEnumLabel(entity.getApplyGenderCode()))
                .map(ApplyGenderEnum::getLabel).orElse(null);
        entity.setApplyGenderName(applyGenderName);
        String sourceName = Optional.ofNullable(ChargeItemSourceEnum.getEnumLabel(entity.getSourceCode()))
                .map(ChargeItemSourceEnum::getLabel).orElse(null);
        entity.setSourceName(sourceName);
        String statusName = Optional.ofNullable(StatusEnum.getEnumLabel(entity.getStatusCode()))
                .map(StatusEnum::getLabel).orElse(null);
        entity.setStatusName(statusName);
        // Disabling goes through checkStatus with flag 1, but only when the disabled code is one
        // the enum recognises.
        if (StrUtil.isNotEmpty(statusName) && StatusEnum.UN_ENABLED.getValue().equals(entity.getStatusCode())) {
            Integer[] ids = new Integer[1];
            ids[0] = entity.getId();
            checkStatus(ids, 1);
        }
        String medicalInsuranceCheckStatusName = Optional.ofNullable(MedicalInsuranceCheckStatusEnum.getEnumLabel(entity.getMedicalInsuranceCheckStatusCode()))
                .map(MedicalInsuranceCheckStatusEnum::getLabel).orElse(null);
        entity.setMedicalInsuranceCheckStatusName(medicalInsuranceCheckStatusName);
        //赋值医保信息
        if (dto.getMedical() != null) {
            entity = setEntity(entity, dto.getMedical());
        }
        //如果有医保代码且未上传，则上传医保
        if (StrUtil.isNotEmpty(entity.getMedicalInsuranceCode()) &&
                MedicalInsuranceCheckStatusEnum.NO_UPLOAD.getValue().equals(entity.getMedicalInsuranceCheckStatusCode())) {
            entity = upload(entity, 2);
        }
        // The entity is built from the DTO, not loaded from the database, so updateById writes the
        // DTO's values over the stored row.
        int updateCount = sysChargeItemMapper.updateById(entity);
        ExceptionUtils.createException(logger, updateCount, "10001", "编辑收费项目失败！");
    }

    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void deleteList(Integer[] ids) {
        // An empty or null array fails with a BusinessException before any query.
        if (ArrayUtil.isEmpty(ids)) {
            throw new BusinessException("10000", "删除收费项目时，收费项目主键ID不可为空！");
        }
        // Deletion is checked with flag 2 so the blocking message names deletion rather than
        // disabling.
        checkStatus(ids, 2);
        // The custom mapper method removes all listed ids in one statement and returns the total
        // affected count.
        int deleteCount = sysChargeItemMapper.deleteListByIds(ids);
        ExceptionUtils.createException(logger, deleteCount, "10001", "删除收费项目失败！");
    }

    /**
     * 停用或者删除收费项目时都需要检查
     *
     * @param ids      收费项目ids
     * @param typeFlag 1:停用；2：删除
     */
    private void checkStatus(Integer[] ids, Integer typeFlag) {
        //查询收费项目是否被诊疗项目使用
        List<SysTreatmentChargeEntity> treatmentChargeEntityList = sysTreatmentChargeMapper.selectList(Wrappers.<SysTreatmentChargeEntity>lambdaQuery()
                .in(SysTreatmentChargeEntity::getChargeId, ids));
        // With no link rows, nothing blocks the change and the method returns without further
        // queries.
        if (!treatmentChargeEntityList.isEmpty()) {
            //如果有关联诊疗项目
            List<Integer> treatmentIds = treatmentChargeEntityList.stream().map(SysTreatmentChargeEntity::getTreatmentId).collect(Collectors.toList());
            //根据诊疗项目id查询出是否有状态为启用的诊疗项目，如果有则拼接名称提示
            List<SysTreatmentItemEntity> treatmentItemEntityList = sysTreatmentItemMapper.selectList(Wrappers.<SysTreatmentItemEntity>lambdaQuery()
                    .in(SysTreatmentItemEntity::getId, treatmentIds));
            // Only links to enabled treatment items block the change; links to disabled ones are
            // allowed.
            boolean flag = false;
            // Names are joined with full-width commas and closed with a full-width period; two
            // enabled items named A and B give "A，B。".
            StringJoiner joiner = new StringJoiner("，", "", "。");
            for (SysTreatmentItemEntity sysTreatmentItemEntity : treatmentItemEntityList) {
                if (StatusEnum.ENABLED.getValue().equals(sysTreatmentItemEntity.getStatusCode())) {
                    flag = true;
                    //拼装字符串
                    joiner.add(sysTreatmentItemEntity.getItemName());
                }
            }
            if (flag) {
                String itemName = joiner.toString();
                // A typeFlag other than 1 or 2 builds the name list but reports nothing.
                if (typeFlag == 1) {
                    ExceptionUtils.createException(logger, true, "500", "该收费项目已被诊疗项目使用，项目无法被停用！对应诊疗项目：" + itemName);
                } else if (typeFlag == 2) {
                    ExceptionUtils.createException(logger, true, "500", "该收费项目已被诊疗项目使用，项目无法被删除！对应诊疗项目：" + itemName);
                }
            }
        }
    }

    /**
     * Every field is copied, including nulls, so any value left empty in Medical clears the
     * matching column on the entity. The same instance is returned for chaining.
     */
    private SysChargeItemEntity setEntity(SysChargeItemEntity entity, Medical medical) {
        entity.setMedicalInsuranceCode(medical.getHsDrugCode());
        entity.setMedicalInsuranceName(medical.getHsDrugName());
        entity.setPlaceMedicalInsuranceCode(medical.getLocDrugCode());
        entity.setPlaceMedicalInsuranceName(medical.getLocDrugName());
        entity.setChargeItemLevel(medical.getFeeLevel());
        entity.setDrugSpec(medical.getDrugSpec());
        entity.setConversionRate(medical.getConversionRate());
        entity.setManufacturer(medical.getManufacturer());
        entity.setProductCode(medical.getProductCode());
        entity.setProductName(medical.getProductName());
        entity.setPayStandard(medical.getPayStandard());
        entity.setApprovalNum(medical.getApprovalNum());
        entity.setDrugType(medical.getDrugType());
        return entity;
    }
}
