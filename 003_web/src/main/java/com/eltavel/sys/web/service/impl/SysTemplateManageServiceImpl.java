/*
 * Stores and reads templates, each made of a header row plus detail rows. Prescription templates
 * have details that point at drugs; all other template types have details that point at treatment
 * items. Insert and update check the name and type, check for a clash on name, type, tenant and
 * owner, and fill pinyin and wubi codes and enum display names. They then write the header before
 * its details inside one transaction. Both list queries pass their rows through
 * getTemplateManageList, which prices treatment details from active charge items and fills drug
 * details, optionally limited to drugs in stock in one warehouse.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.templateManage.SysTemplateManageDto;
import com.eltavel.sys.api.enums.ApplyGenderEnum;
import com.eltavel.sys.api.enums.DrugSourceEnum;
import com.eltavel.sys.api.enums.PrescTemplateTypeEnum;
import com.eltavel.sys.api.enums.StatusEnum;
import com.eltavel.sys.api.enums.TemplateTypeEnum;
import com.eltavel.sys.api.enums.UseScopeEnum;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysRoleEntity;
import com.eltavel.sys.api.model.chargeItem.SysChargeItemEntity;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.drug.SysDrugEntity;
import com.eltavel.sys.api.model.drug.pharmacy.SysDrugPharmacyEntity;
import com.eltavel.sys.api.model.templateManage.SysTemplateManageEntity;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentItemEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.StringPinYinUtil;
import com.eltavel.sys.api.util.StringWubiUtil;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.templateManage.SysTemplateManageDetailVo;
import com.eltavel.sys.api.vo.templateManage.SysTemplateManageVo;
import com.eltavel.sys.api.vo.treatmentItem.SysTreatmentChargeVo;
import com.eltavel.sys.data.repository.SysChargeItemMapper;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysDrugMapper;
import com.eltavel.sys.data.repository.SysDrugPharmacyMapper;
import com.eltavel.sys.data.repository.SysRoleMapper;
import com.eltavel.sys.data.repository.SysTemplateManageDetailMapper;
import com.eltavel.sys.data.repository.SysTemplateManageMapper;
import com.eltavel.sys.data.repository.SysTreatmentChargeMapper;
import com.eltavel.sys.data.repository.SysTreatmentItemMapper;
import com.eltavel.sys.web.service.SysTemplateManageService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 模板实现类
 */
@Service
public class SysTemplateManageServiceImpl extends ServiceImpl<SysTemplateManageMapper, SysTemplateManageEntity>
    implements SysTemplateManageService {

    /**
     * Header-table mapper used for every header read and write here, separate from the mapper the
     * ServiceImpl base class holds.
     */
    @Resource
    private SysTemplateManageMapper sysTemplateManageMapper;

    @Resource
    private SysTemplateManageDetailMapper sysTemplateManageDetailMapper;

    @Resource
    private SysTreatmentChargeMapper sysTreatmentChargeMapper;

    @Resource
    private SysChargeItemMapper sysChargeItemMapper;

    @Resource
    private SysDictValueMapper sysDictValueMapper;

    @Resource
    private SysDrugMapper sysDrugMapper;

    @Resource
    private SysDrugPharmacyMapper sysDrugPharmacyMapper;

    @Resource
    private SysRoleMapper sysRoleMapper;

    @Resource
    private SysTreatmentItemMapper sysTreatmentItemMapper;

    /**
     * Passed to every ExceptionUtils.createException call so that failures are logged by this
     * class.
     */
    private Logger logger = LoggerFactory.getLogger(SysTemplateManageServiceImpl.class);

    /**
     * @Description 查询模板列表
     */
    @Override
    public List<SysTemplateManageVo> selectList(SysTemplateManageDto dto) {
        // The raw header rows from the mapper query; a null or empty result is returned as is,
        // without touching the detail tables.
        List<SysTemplateManageVo> list = sysTemplateManageMapper.selectTemplateManageList(dto);
        // When rows exist they are replaced by the enriched list, which may come back reordered
        // with non-prescription templates first.
        if (list != null && !list.isEmpty()) {
            //设置模板数据
            list = getTemplateManageList(list, dto.getWarehouse());
        }
        return list;
    }

    /**
     * @Description 新增模板
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void insert(SysTemplateManageDto dto) {
        //参数验证
        if (StrUtil.isEmpty(dto.getTemplateName())) {
            // Reports through ExceptionUtils with the flag set to true; the later steps rely on
            // the name being present for the duplicate query and the pinyin and wubi codes.
            ExceptionUtils.createException(logger, true, "500", "模板名称不可为空！");
        }
        if (StrUtil.isEmpty(dto.getTemplateTypeCode())) {
            ExceptionUtils.createException(logger, true, "500", "模板类型不可为空！");
        }
        //验证模板是否重复
        SysTemplateManageEntity dbSysTemplateManageEntity = sysTemplateManageMapper.selectOne(
            Wrappers.lambdaQuery(SysTemplateManageEntity.class)
                .eq(SysTemplateManageEntity::getTemplateName, dto.getTemplateName())
                .eq(SysTemplateManageEntity::getTemplateTypeCode, dto.getTemplateTypeCode())
                .eq(dto.getTenantId() != null, SysTemplateManageEntity::getTenantId, dto.getTenantId())
                .and(UseScopeEnum.PERSONAGE.getValue().equals(dto.getUseScopeCode()), wrapper -> wrapper.eq(SysTemplateManageEntity::getUserId, dto.getCreateId()))
                .isNull(!UseScopeEnum.PERSONAGE.getValue().equals(dto.getUseScopeCode()), SysTemplateManageEntity::getUserId));
        // A clash is the same name and type, within the same tenant when one is given. For a
        // personal scope it also needs the same creating user; for any other scope it needs a row
        // with no owner.
        if (dbSysTemplateManageEntity != null) {
            ExceptionUtils.createException(logger, true, "500", "存在重复模板，新增操作失败！");
        }
        // The new key comes from a random string that must parse as an int, or Integer.parseInt
        // throws NumberFormatException; the key is later reused as the default template code.
        dto.setId(Integer.parseInt(UUIDUtils.getRandom(9, false)));
        dto.setPyCode(StringPinYinUtil.toFirstChar(dto.getTemplateName()));//简码
        dto.setWbCode(StringWubiUtil.getWbCode(dto.getTemplateName()));//五笔码
        // Each enum getEnumLabel lookup is wrapped in Optional, so an unknown or null code yields
        // a null name instead of failing.
        String templateTypeName = Optional.ofNullable(TemplateTypeEnum.getEnumLabel(dto.getTemplateTypeCode()))
                .map(TemplateTypeEnum::getLabel).orElse(null);
        dto.setTemplateTypeName(templateTypeName);//模板类型
        // A prescription sub-type name is only resolved for prescription templates; for other
        // types the name keeps whatever the caller sent.
        if (TemplateTypeEnum.PRESCRIPTION_TEMPLATE.getValue().equals(dto.getTemplateTypeCode())) {
            String prescTemplateTypeName = Optional.ofNullable(PrescTemplateTypeEnum.getEnumLabel(dto.getPrescTemplateTypeCode()))
                    .map(PrescTemplateTypeEnum::getLabel).orElse(null);
            dto.setPrescTemplateTypeName(prescTemplateTypeName);
        }
        String useScopeCode = dto.getUseScopeCode();
        String useScopeName = Optional.ofNullable(UseScopeEnum.getEnumLabel(useScopeCode))
                .map(UseScopeEnum::getLabel).orElse(null);
        // An unrecognised scope falls back to whole hospital; for example, a code with no
        // UseScopeEnum match gets both the WHOLE_HOSPITAL value and label, so the stored code and
        // name always agree.
        dto.setUseScopeCode(StrUtil.isEmpty(useScopeName) ? UseScopeEnum.WHOLE_HOSPITAL.getValue() : useScopeCode);//适用范围(默认全院)(枚举)
        dto.setUseScopeName(StrUtil.isEmpty(useScopeName) ? UseScopeEnum.WHOLE_HOSPITAL.getLabel() : useScopeName);
        // This check runs on the code after defaulting. It matches the duplicate query, which
        // treated every non-personal scope as ownerless.
        dto.setUserId(UseScopeEnum.PERSONAGE.getValue().equals(dto.getUseScopeCode()) ? dto.getCreateId() : null);//若适用范围为个人，则此字段为创建人ID,否则为null
        String applyGenderCode = dto.getApplyGenderCode();
        String applyGenderName = Optional.ofNullable(ApplyGenderEnum.getEnumLabel(applyGenderCode))
                .map(ApplyGenderEnum::getLabel).orElse(null);
        dto.setApplyGenderCode(StrUtil.isEmpty(applyGenderName) ? ApplyGenderEnum.NO_LIMITATION.getValue() : applyGenderCode);//适用性别（默认不限）
        dto.setApplyGenderName(StrUtil.isEmpty(applyGenderName) ? ApplyGenderEnum.NO_LIMITATION.getLabel() : applyGenderName);
        String drugSourceName = Optional.ofNullable(DrugSourceEnum.getEnumLabel(dto.getDrugSourceCode()))
                .map(DrugSourceEnum::getLabel).orElse(null);
        dto.setDrugSourceName(drugSourceName);//药品来源
        // The incoming status "2" is rewritten to the UN_ENABLED value before its label is
        // resolved; any other unknown status then falls back to ENABLED.
        if (StrUtil.isNotEmpty(dto.getStatusCode()) && "2".equals(dto.getStatusCode())) {
            dto.setStatusCode(StatusEnum.UN_ENABLED.getValue());
        }
        String statusCode = dto.getStatusCode();
        String statusName = Optional.ofNullable(StatusEnum.getEnumLabel(statusCode))
                .map(StatusEnum::getLabel).orElse(null);
        dto.setStatusCode(StrUtil.isEmpty(statusName) ? StatusEnum.ENABLED.getValue() : statusCode);//是否生效(默认生效)(枚举)
        dto.setStatusName(StrUtil.isEmpty(statusName) ? StatusEnum.ENABLED.getLabel() : statusName);//是否生效(默认生效)(枚举)
        // A blank template code falls back to the generated id as text, for example id 123456789
        // gives code "123456789".
        dto.setTemplateCode(StrUtil.isEmpty(dto.getTemplateCode()) ?  dto.getId().toString() : dto.getTemplateCode());//模板编码（为空时使用模板ID）
        SysTemplateManageEntity entity = new SysTemplateManageEntity();
        // Spring BeanUtils copies the matching properties, so the entity also gets the dto's
        // detail list reference used below.
        BeanUtils.copyProperties(dto, entity);
        // The affected-row count is handed to ExceptionUtils together with the failure message.
        int insertCount = sysTemplateManageMapper.insert(entity);
        ExceptionUtils.createException(logger, insertCount, "500", "新增模板失败！");
        // Details are only written when the header insert has run; with no details the template is
        // stored header-only.
        if (entity.getTemplateManageDetailList() != null && !entity.getTemplateManageDetailList().isEmpty()) {
            entity.getTemplateManageDetailList().forEach(detailEntity -> {
                detailEntity.setTemplateId(entity.getId());//模板ID
                String applyGenderValue = detailEntity.getApplyGenderCode();
                String applyGenderLabel = Optional.ofNullable(ApplyGenderEnum.getEnumLabel(applyGenderValue))
                        .map(ApplyGenderEnum::getLabel).orElse(null);
                detailEntity.setApplyGenderCode(StrUtil.isEmpty(applyGenderLabel) ? ApplyGenderEnum.NO_LIMITATION.getValue() : applyGenderValue);//适用性别（默认不限）
                detailEntity.setApplyGenderName(StrUtil.isEmpty(applyGenderLabel) ? ApplyGenderEnum.NO_LIMITATION.getLabel() : applyGenderLabel);
                // For prescription templates the stored item name is always replaced by the drug
                // name, even when that is null; update keeps the item name when the drug name is
                // empty.
                detailEntity.setItemName(TemplateTypeEnum.PRESCRIPTION_TEMPLATE.getValue().equals(entity.getTemplateTypeCode()) ? detailEntity.getDrugsName() : detailEntity.getItemName());
            });
            // All detail rows go in one batch insert. The rollbackFor setting undoes the header
            // insert when a BusinessException escapes.
            int insertDetailCount = sysTemplateManageDetailMapper.insertList(entity.getTemplateManageDetailList());
            ExceptionUtils.createException(logger, insertDetailCount, "500", "新增模板明细失败！");
        }
    }

    /**
     * @Description 删除模板
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void deleteList(Integer[] ids) {
        // A null or empty array stops the call before any delete, using code 10000 rather than the
        // 500 used elsewhere.
        if (ArrayUtil.isEmpty(ids)) {
            throw new BusinessException("10000", "删除模板时，模板主键ID不可为空！");
        }
        // Headers and their details are deleted in one transaction, so a BusinessException from
        // either step undoes both.
        sysTemplateManageMapper.deleteList(ids);
        sysTemplateManageDetailMapper.deleteListByTemplateIds(ids);
    }

    /**
     * @Description 更新模板
     */
    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void update(SysTemplateManageDto dto) {
        // The id is required because the write below is updateById and the detail rows are keyed
        // by it.
        if (dto.getId() == null || StrUtil.isEmpty(dto.getId().toString())) {
            throw new BusinessException("500", "编辑模板时，模板主键ID不可为空！");
        }
        if (StrUtil.isEmpty(dto.getTemplateName())) {
            ExceptionUtils.createException(logger, true, "500", "编辑模板时，模板名称不可为空！");
        }
        if (StrUtil.isEmpty(dto.getTemplateTypeCode())) {
            ExceptionUtils.createException(logger, true, "500", "编辑模板时，模板类型不可为空！");
        }
        //验证模板是否重复,模板名称+模板类型+租户+适用范围/所属用户ID
        SysTemplateManageEntity dbEntity = sysTemplateManageMapper.selectOne(
            Wrappers.lambdaQuery(SysTemplateManageEntity.class)
                .eq(SysTemplateManageEntity::getTemplateName, dto.getTemplateName())
                .eq(SysTemplateManageEntity::getTemplateTypeCode, dto.getTemplateTypeCode())
                .eq(dto.getTenantId() != null, SysTemplateManageEntity::getTenantId, dto.getTenantId())
                .and(UseScopeEnum.PERSONAGE.getValue().equals(dto.getUseScopeCode()), wrapper -> wrapper.eq(SysTemplateManageEntity::getUserId, dto.getUpdateId()))
                .isNull(!UseScopeEnum.PERSONAGE.getValue().equals(dto.getUseScopeCode()), SysTemplateManageEntity::getUserId));
        // Finding the template's own row is allowed. For example, renaming template 5 to a name
        // already held by template 8 of the same type and scope is reported, while saving template
        // 5 unchanged is not.
        if (dbEntity != null && !dbEntity.getId().equals(dto.getId())) {
            ExceptionUtils.createException(logger, true, "500", "编辑模板时，模板名称已存在！");
        }
        dto.setPyCode(StringPinYinUtil.toFirstChar(dto.getTemplateName()));//简码
        dto.setWbCode(StringWubiUtil.getWbCode(dto.getTemplateName()));//五笔码
        String templateTypeName = Optional.ofNullable(TemplateTypeEnum.getEnumLabel(dto.getTemplateTypeCode())).map(TemplateTypeEnum::getLabel).orElse(null);
        dto.setTemplateTypeName(templateTypeName);
        if (TemplateTypeEnum.PRESCRIPTION_TEMPLATE.getValue().equals(dto.getTemplateTypeCode())) {
            String prescTemplateTypeName = Optional.ofNullable(PrescTemplateTypeEnum.getEnumLabel(dto.getPrescTemplateTypeCode()))
                    .map(PrescTemplateTypeEnum::getLabel).orElse(null);
            dto.setPrescTemplateTypeName(prescTemplateTypeName);
        }
        String useScopeName = Optional.ofNullable(UseScopeEnum.getEnumLabel(dto.getUseScopeCode())).map(UseScopeEnum::getLabel).orElse(null);
        dto.setUseScopeName(useScopeName);
        // As on insert, only a personal template gets an owner, here the updater; unlike insert, the
        // scope and status names are not defaulted.
        dto.setUserId(UseScopeEnum.PERSONAGE.getValue().equals(dto.getUseScopeCode()) ? dto.getUpdateId() : null);
        String applyGenderName = Optional.ofNullable(ApplyGenderEnum.getEnumLabel(dto.getApplyGenderCode()))
                .map(ApplyGenderEnum::getLabel).orElse(null);
        dto.setApplyGenderName(applyGenderName);
        // The same "2" to UN_ENABLED rewrite as on insert, but an unrecognised status here leaves
        // the status name null instead of defaulting.
        if (StrUtil.isNotEmpty(dto.getStatusCode()) && "2".equals(dto.getStatusCode())) {
            dto.setStatusCode(StatusEnum.UN_ENABLED.getValue());
        }
        String statusName = Optional.ofNullable(StatusEnum.getEnumLabel(dto.getStatusCode())).map(StatusEnum::getLabel).orElse(null);
        dto.setStatusName(statusName);
        String drugSourceName = Optional.ofNullable(DrugSourceEnum.getEnumLabel(dto.getDrugSourceCode()))
                .map(DrugSourceEnum::getLabel).orElse(null);
        dto.setDrugSourceName(drugSourceName);
        // Only the update time is stamped here; the template code and id are taken from the dto as
        // sent.
        dto.setUpdateTime(new Date());
        SysTemplateManageEntity entity = new SysTemplateManageEntity();
        BeanUtils.copyProperties(dto, entity);
        // The header is updated by primary key, and the row count is passed to ExceptionUtils
        // before any detail work.
        int updateCount = sysTemplateManageMapper.updateById(entity);
        ExceptionUtils.createException(logger, updateCount, "500", "编辑模板失败！");
        // Details are replaced only when a non-empty list is sent; a null or empty list leaves the
        // stored details as they were.
        if (entity.getTemplateManageDetailList() != null && !entity.getTemplateManageDetailList().isEmpty()) {
            //根据模板ID清除数据库模板明细数据
            Integer[] templateIds = {entity.getId()};
            // Existing details are deleted before the new list is inserted, so the stored set
            // becomes exactly the submitted list rather than a merge.
            sysTemplateManageDetailMapper.deleteListByTemplateIds(templateIds);
            entity.getTemplateManageDetailList().forEach(detailEntity -> {
                detailEntity.setTemplateId(entity.getId());//模板ID
                String applyGenderLabel = Optional.ofNullable(ApplyGenderEnum.getEnumLabel(detailEntity.getApplyGenderCode()))
                        .map(ApplyGenderEnum::getLabel).orElse(null);
                detailEntity.setApplyGenderName(applyGenderLabel);
                // For prescription templates the drug name wins when present, otherwise the
                // submitted item name is kept; other template types always keep the item name.
                detailEntity.setItemName(TemplateTypeEnum.PRESCRIPTION_TEMPLATE.getValue().equals(entity.getTemplateTypeCode()) ? (StrUtil.isNotEmpty(detailEntity.getDrugsName()) ? detailEntity.getDrugsName() : detailEntity.getItemName()) : detailEntity.getItemName());
            });
            // The delete above and this batch insert share the transaction, so a BusinessException
            // here also restores the old details.
            int insertDetailCount = sysTemplateManageDetailMapper.insertList(entity.getTemplateManageDetailList());
            ExceptionUtils.createException(logger, insertDetailCount, "500", "批量新增模板明细失败！");
        }
    }

    /**
     * @Description 模板管理(分页)
     */
    @Override
    public Page<SysTemplateManageVo> selectPageList(SysTemplateManageDto dto) {
        // Normalises the status filter the same way insert and update do, so a query for "2"
        // matches rows saved as UN_ENABLED.
        if (StrUtil.isNotEmpty(dto.getStatusCode()) && "2".equals(dto.getStatusCode())) {
            dto.setStatusCode(StatusEnum.UN_ENABLED.getValue());
        }
        // The super-role flag is only set when the role lookup finds id 1 and its name is exactly
        // "超级管理员"; a missing role or roleId leaves it false.
        if (dto.getRoleId() != null) {
            SysRoleEntity role = sysRoleMapper.selectOne(Wrappers.lambdaQuery(SysRoleEntity.class)
                    .eq(SysRoleEntity::getId, dto.getRoleId()));
            dto.setSuperRoleFlag(role != null && role.getId().intValue() == 1 && "超级管理员".equals(role.getRoleName()));
        } else {
            dto.setSuperRoleFlag(false);
        }
        // The page object goes to the mapper query so that it can be paged; its records are then
        // swapped for the enriched list.
        Page<SysTemplateManageVo> page = new Page<>(dto.getCurrent(), dto.getSize());
        List<SysTemplateManageVo> list = sysTemplateManageMapper.selectPageList(page, dto);
        if (list != null && !list.isEmpty()) {
            //设置模板数据
            list = getTemplateManageList(list, dto.getWarehouse());
        }
        // Records are set after enrichment, so prescription details dropped for missing drugs or
        // stock are not visible to the caller.
        page.setRecords(list);
        return page;
    }

    /**
     * 获取模板和模板明细信息
     *
     * @param list      模板集合
     * @param warehouse 仓库
     * @return List<SysTemplateManageVo>
     */
    private List<SysTemplateManageVo> getTemplateManageList(List<SysTemplateManageVo> list, String warehouse) {
        //获取所有模板明细
        List<Integer> ids = list.stream().map(SysTemplateManageVo::getId).collect(Collectors.toList());
        // All details for every listed template are loaded in one query and grouped by template
        // id, avoiding a query per template.
        List<SysTemplateManageDetailVo> detailList = sysTemplateManageDetailMapper.selectListByTemplateIds(ids);
        //模板Map
        Map<Integer, List<SysTemplateManageDetailVo>> templateManageDetailMap = detailList.stream()
                .collect(Collectors.groupingBy(SysTemplateManageDetailVo::getTemplateId));
        //处置模板数据
        List<SysTemplateManageVo> itemList = new ArrayList<>(); // 处置模板
        List<SysTemplateManageVo> prescList = new ArrayList<>(); // 处方模板
        for (SysTemplateManageVo vo : list) {
            // Templates without details get an empty list instead of null, so the streams below
            // can flatten every template safely.
            vo.setTemplateManageDetailList(templateManageDetailMap.getOrDefault(vo.getId(), new ArrayList<>()));
            // Templates are split by type here, and the result is rebuilt as all non-prescription
            // templates followed by all prescription templates, each group in its incoming order.
            if (TemplateTypeEnum.PRESCRIPTION_TEMPLATE.getValue().equals(vo.getTemplateTypeCode())) {
                prescList.add(vo);
            } else {
                itemList.add(vo);
            }
        }
        // When no template has any detail row the templates are returned as found; otherwise the
        // incoming list is replaced by one grouped by type.
        if (detailList.isEmpty()) {
            return list;
        }
        // From this point the returned list is new; the check below always passes because the
        // empty case has already returned.
        list = new ArrayList<>();
        //验证模板明细是否存在
        if (!detailList.isEmpty()) {
            //字典数据
            List<String> dictTypes = Arrays.asList("diagnosis_treatment_type", "usage_unit", "we_pack_units");
            // The three dictionary types are read in one query and indexed as type to value to
            // label; a repeated value within a type keeps the last label read.
            List<SysDictValueEntity> dictValueList = sysDictValueMapper.selectList(Wrappers.lambdaQuery(SysDictValueEntity.class).in(SysDictValueEntity::getType, dictTypes));
            Map<String, Map<String, String>> dictValueMap = new HashMap<>();
            for (SysDictValueEntity entity : dictValueList) {
                dictValueMap.computeIfAbsent(entity.getType(), k -> new HashMap<>())
                        .put(entity.getValue(), entity.getLabel());
            }
            //设置处置模板数据
            if (!itemList.isEmpty()) {
                // Every treatment detail's treatmentId must be numeric text, because
                // Integer.valueOf throws NumberFormatException otherwise.
                List<Integer> allTreatmentIds = itemList.stream().flatMap(vo -> vo.getTemplateManageDetailList().stream())
                        .map(detailVo -> Integer.valueOf(detailVo.getTreatmentId())).collect(Collectors.toList());
                // Only treatment items with status "1" are kept; details pointing at other items
                // find no charges below and end up priced at zero, but they are not removed.
                List<SysTreatmentItemEntity> treatmentItemList = allTreatmentIds.isEmpty() ? new ArrayList<>() : sysTreatmentItemMapper.selectList(
                        Wrappers.<SysTreatmentItemEntity>lambdaQuery().in(SysTreatmentItemEntity::getId, allTreatmentIds)
                                .eq(SysTreatmentItemEntity::getStatusCode, "1")
                );
                // The status filter repeats the query condition and distinct removes ids shared by
                // several details before the charge lookup.
                List<Integer> treatmentIds = treatmentItemList.stream().filter(entity -> "1".equals(entity.getStatusCode()))
                        .map(SysTreatmentItemEntity::getId).distinct().collect(Collectors.toList());
                //通过诊疗项目ID集合获取所有对应收费项目ID
                List<SysTreatmentChargeVo> treatmentChargeList = treatmentIds.isEmpty() ? new ArrayList<>() : sysTreatmentChargeMapper.selectListByTreatmentIds(treatmentIds);
                //诊疗项目ID对应收费项目ID集合
                Map<Integer, List<SysTreatmentChargeVo>> treatmentChargeMap = treatmentChargeList.stream().collect(Collectors.groupingBy(SysTreatmentChargeVo::getTreatmentId));
                //通过收费项目ID集合获取收费项目数据
                List<Integer> chargeIds = treatmentChargeList.stream().map(SysTreatmentChargeVo::getChargeId)
                        .distinct().filter(Objects::nonNull).collect(Collectors.toList());
                // When no charge ids exist, the id filter becomes IN (-1) rather than being
                // dropped, so the query does not return every active charge item.
                List<SysChargeItemEntity> chargeItemList = sysChargeItemMapper.selectList(Wrappers.lambdaQuery(SysChargeItemEntity.class)
                        .in(!chargeIds.isEmpty(), SysChargeItemEntity::getId, chargeIds).eq(SysChargeItemEntity::getStatusCode, "1")
                        .in(chargeIds.isEmpty(), SysChargeItemEntity::getId, -1));
                // Collectors.toMap throws IllegalStateException if two charge items share an id.
                Map<Integer, SysChargeItemEntity> chargeItemMap = chargeItemList.stream().collect(Collectors.toMap(SysChargeItemEntity::getId, Function.identity()));
                //封装收费项目价格数据
                for (Map.Entry<Integer, List<SysTreatmentChargeVo>> entry : treatmentChargeMap.entrySet()) {
                    List<SysTreatmentChargeVo> voList = entry.getValue();
                    // Links to charge items that are missing or inactive are removed from the
                    // grouped lists in place, so they add nothing to the totals below.
                    Iterator<SysTreatmentChargeVo> iterator = voList.iterator();
                    while (iterator.hasNext()) {
                        SysTreatmentChargeVo vo = iterator.next();
                        SysChargeItemEntity chargeItem = chargeItemMap.get(vo.getChargeId());
                        if (chargeItem == null) {
                            iterator.remove();
                        } else {
                            vo.setItemPrice(chargeItem.getItemPrice());
                        }
                    }
                }
                Map<String, String> treatmentTypeMap = dictValueMap.getOrDefault("diagnosis_treatment_type", Collections.emptyMap());
                itemList.forEach(vo -> vo.getTemplateManageDetailList().forEach(detailVo -> {
                    List<SysTreatmentChargeVo> treatmentCharges = treatmentChargeMap.get(Integer.valueOf(detailVo.getTreatmentId()));
                    if (treatmentCharges != null && !treatmentCharges.isEmpty()) {
                        // The price is the sum of each linked item price times its quantity, with
                        // null treated as zero. For example, links of 12.50 times 2 and 3.00 times
                        // 1 give 28.00, stored as both price and total price.
                        BigDecimal totalPrice = treatmentCharges.stream()
                                .map(treatmentCharge -> {
                                    BigDecimal itemPrice = treatmentCharge.getItemPrice() == null ? BigDecimal.ZERO : treatmentCharge.getItemPrice();
                                    Integer quantity = treatmentCharge.getQuantity() == null ? 0 : treatmentCharge.getQuantity();
                                    return itemPrice.multiply(new BigDecimal(quantity));
                                })
                                .reduce(BigDecimal.ZERO, BigDecimal::add);
                        detailVo.setPrice(totalPrice);
                        detailVo.setTotalPrice(totalPrice);
                    } else {
                        // A treatment with no surviving charge links is priced at zero rather than
                        // left null.
                        detailVo.setTotalPrice(BigDecimal.ZERO);
                        detailVo.setPrice(BigDecimal.ZERO);
                    }
                    // The treatment type label comes from the diagnosis_treatment_type dictionary;
                    // an unknown code leaves it null.
                    detailVo.setTreatmentTypeName(treatmentTypeMap.getOrDefault(detailVo.getTreatmentTypeCode(), null));
                }));
                //添加数据
                list.addAll(itemList);
            }
            //设置处方模板数据
            if (!prescList.isEmpty()) {
                // For prescription templates the treatmentId column holds the drug id, used as a
                // string key for the drug and stock lookups.
                List<String> drugIds = prescList.stream().flatMap(vo -> vo.getTemplateManageDetailList().stream())
                        .map(SysTemplateManageDetailVo::getTreatmentId).collect(Collectors.toList());
                List<SysDrugEntity> drugList = drugIds.isEmpty() ? new ArrayList<>() : sysDrugMapper.selectList(Wrappers.lambdaQuery(SysDrugEntity.class).in(SysDrugEntity::getId, drugIds));
                //获取药品库存数据
                Map<String, String> drugPharmacyEntityMap = new HashMap<>();
                // Stock is only checked when a warehouse is given. A drug counts as stocked when
                // the actual inventory summed over its rows in that warehouse is above zero, for
                // example rows of 0 and 5 give 5.
                if (StrUtil.isNotEmpty(warehouse) && !drugIds.isEmpty()) {
                    //验证药品库存
                    List<SysDrugPharmacyEntity> drugPharmacyList = sysDrugPharmacyMapper.selectList(
                            Wrappers.lambdaQuery(SysDrugPharmacyEntity.class).eq(SysDrugPharmacyEntity::getWarehouse, warehouse)
                                    .in(SysDrugPharmacyEntity::getDrugsId, drugIds));
                    //遍历得到有库存的实际药品ID
                    Map<String, List<SysDrugPharmacyEntity>> drugPharmacyMap = drugPharmacyList.stream().collect(Collectors.groupingBy(SysDrugPharmacyEntity::getDrugsId));
                    // Drugs with no rows, or rows summing to zero or below, never enter the map,
                    // so they are filtered out below.
                    drugPharmacyMap.entrySet().stream().filter(entry -> entry.getValue().stream()
                            .mapToInt(SysDrugPharmacyEntity::getActualInventory).sum() > 0)
                            .forEach(entry -> drugPharmacyEntityMap.put(entry.getKey(), entry.getKey()));
                }
                Map<String, String> usageUnitMap = dictValueMap.getOrDefault("usage_unit", Collections.emptyMap());
                Map<String, String> wePackUnitMap = dictValueMap.getOrDefault("we_pack_units", Collections.emptyMap());
                // When no drug rows are found at all, this block is skipped and the prescription
                // details keep their stored values without filtering.
                if (!drugList.isEmpty()) {
                    //只有在传入仓库的情况下才需要判断库存
                    Map<String, SysDrugEntity> drugMap = drugList.stream()
                            .filter(entity -> StrUtil.isEmpty(warehouse) || drugPharmacyEntityMap.containsKey(entity.getId()))
                            .collect(Collectors.toMap(SysDrugEntity::getId, Function.identity()));
                    // Each template's details are rebuilt, keeping only those whose drug passed
                    // the stock filter; any others are dropped from the result.
                    for (SysTemplateManageVo vo : prescList) {
                        List<SysTemplateManageDetailVo> detailVoList = new ArrayList<>();
                        for (SysTemplateManageDetailVo detailVo : vo.getTemplateManageDetailList()) {
                            // A null drugEntity means the drug was not found or, with a warehouse
                            // given, was not in stock.
                            SysDrugEntity drugEntity = drugMap.getOrDefault(detailVo.getTreatmentId(), null);
                            if (drugEntity != null) {
                                detailVo.setDrugName(drugEntity.getDrugsName());//药品名称
                                // A null retail price is shown as zero so callers always get a
                                // number.
                                detailVo.setPrice(drugEntity.getRetailPrice() == null ? new BigDecimal(0) : drugEntity.getRetailPrice());//价格
                                detailVo.setDefaultUsage(drugEntity.getDefaultUsage());//默认用法用量
                                detailVo.setDefaultUsageUnit(drugEntity.getDefaultUsageUnit());//默认用法用量单位
                                // The unit labels come from the usage_unit and we_pack_units
                                // dictionaries; unknown codes leave the label null.
                                detailVo.setDefaultUsageUnitLabel(usageUnitMap.getOrDefault(detailVo.getDefaultUsageUnit(), null));//默认用法单位名称
                                detailVo.setPackLargeUnits(drugEntity.getPackLargeUnits());//默认包装大单位
                                detailVo.setPackLargeUnitsLabel(wePackUnitMap.getOrDefault(detailVo.getPackLargeUnits(), null));//默认包装大单位名称
                                detailVo.setPackSmallUnits(drugEntity.getPackSmallUnits());//默认包装小单位
                                detailVo.setPackSmallUnitsLabel(wePackUnitMap.getOrDefault(detailVo.getPackSmallUnits(), null));//默认包装小单位名称
                                detailVo.setIsSkinTest(drugEntity.getAllergyTestType());//皮试
                                detailVo.setSpecifications(drugEntity.getSpecifications());
                                detailVoList.add(detailVo);
                            }
                        }
                        // The filtered list replaces the one attached earlier, so a template whose
                        // drugs all fail the filter is still returned, with no details.
                        vo.setTemplateManageDetailList(detailVoList);
                    }
                }
                // Prescription templates are appended after the non-prescription group, giving the
                // final order of the returned list.
                list.addAll(prescList);
            }
        }
        // The rebuilt list holds the same template objects as the input, now enriched, possibly
        // reordered and with prescription details filtered.
        return list;
    }
}
