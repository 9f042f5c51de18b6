/*
 * Manages treatment items and their links to charge items. It covers create, single and batch
 * update, and delete. Listings resolve dictionary labels, execute-department details and total
 * prices. It also exports two Excel sheets and imports a three-sheet workbook that replaces
 * same-named records for a tenant. Labels and codes are translated through dictionary maps built
 * on each call: label to value on import, value to label on output. checkStatus guards both
 * disabling and deleting against templates whose status is enabled. Import parses every sheet
 * first, then rejects duplicate names, then writes charge items, treatment items and finally the
 * relation rows, in that order.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.ArrayUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcelFactory;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.treatmentItem.CheckSameFlagDto;
import com.eltavel.sys.api.dto.treatmentItem.OutTreatmentItemDto;
import com.eltavel.sys.api.dto.treatmentItem.SysTreatmentItemDto;
import com.eltavel.sys.api.enums.ApplyGenderEnum;
import com.eltavel.sys.api.enums.ChargeItemSourceEnum;
import com.eltavel.sys.api.enums.MedicalInsuranceCheckStatusEnum;
import com.eltavel.sys.api.enums.StatusEnum;
import com.eltavel.sys.api.excel.CustomMergeStrategy;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.SysCategorySettingEntity;
import com.eltavel.sys.api.model.chargeItem.SysChargeItemEntity;
import com.eltavel.sys.api.model.department.SysDepartmentEntity;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.templateManage.SysTemplateManageDetailEntity;
import com.eltavel.sys.api.model.templateManage.SysTemplateManageEntity;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentChargeEntity;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentItemEntity;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.util.StringPinYinUtil;
import com.eltavel.sys.api.util.StringWubiUtil;
import com.eltavel.sys.api.util.UUIDUtils;
import com.eltavel.sys.api.vo.treatmentItem.CheckSameDetailVo;
import com.eltavel.sys.api.vo.treatmentItem.CheckSameFlagVo;
import com.eltavel.sys.api.vo.treatmentItem.ExportTreatmentCharge;
import com.eltavel.sys.api.vo.treatmentItem.ExportTreatmentItem;
import com.eltavel.sys.api.vo.treatmentItem.OutTreatmentItemVo;
import com.eltavel.sys.api.vo.treatmentItem.SysTreatmentChargeVo;
import com.eltavel.sys.api.vo.treatmentItem.SysTreatmentItemVo;
import com.eltavel.sys.data.repository.SysCategorySettingMapper;
import com.eltavel.sys.data.repository.SysChargeItemMapper;
import com.eltavel.sys.data.repository.SysDepartmentMapper;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysTemplateManageDetailMapper;
import com.eltavel.sys.data.repository.SysTemplateManageMapper;
import com.eltavel.sys.data.repository.SysTreatmentChargeMapper;
import com.eltavel.sys.data.repository.SysTreatmentItemMapper;
import com.eltavel.sys.web.service.SysChargeItemService;
import com.eltavel.sys.web.service.SysTreatmentItemService;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Spring service built on the MyBatis-Plus ServiceImpl base class, which supplies the inherited
 * remove used during import. The custom mappers below carry the hand-written queries and the
 * inserts whose generated ids are read back afterwards.
 */
@Service
public class SysTreatmentItemServiceImpl extends ServiceImpl<SysTreatmentItemMapper, SysTreatmentItemEntity> implements SysTreatmentItemService {

    /**
     * Used for the custom list queries and for single-row inserts whose generated id is then read
     * from the entity.
     */
    @Resource
    private SysTreatmentItemMapper sysTreatmentItemMapper;
    /**
     * Relation table between treatment items and charge items, holding a treatment id, a charge
     * id, a quantity and a tenant id.
     */
    @Resource
    private SysTreatmentChargeMapper sysTreatmentChargeMapper;
    @Resource
    private SysChargeItemMapper sysChargeItemMapper;
    @Resource
    private SysTemplateManageMapper sysTemplateManageMapper;
    /**
     * Template detail rows; checkStatus reads these to find which templates reference a treatment
     * item.
     */
    @Resource
    private SysTemplateManageDetailMapper sysTemplateManageDetailMapper;
    @Resource
    private SysDictValueMapper sysDictValueMapper;
    @Resource
    private SysDepartmentMapper sysDepartmentMapper;
    @Resource
    private SysCategorySettingMapper sysCategorySettingMapper;
    /**
     * Only used by the import, to remove charge items through a wrapper query before they are
     * re-inserted.
     */
    @Autowired
    private SysChargeItemService sysChargeItemService;

    /**
     * Passed into every ExceptionUtils.createException call so failures are logged under this
     * class.
     */
    private Logger logger = LoggerFactory.getLogger(SysTreatmentItemServiceImpl.class);


    /**
     * Looks up pending-payment rows matching the dto and returns a flagged remark listing each
     * patient as name plus card number. An empty result returns a fresh vo with nothing set.
     */
    @Override
    public CheckSameFlagVo checkToBePaidItems(OutTreatmentItemDto dto) {
        CheckSameFlagVo checkSameFlagVo = new CheckSameFlagVo();
        List<OutTreatmentItemVo> treatmentItemVos = sysTreatmentItemMapper.selectOutTreatmentItemList(dto);
        if (!treatmentItemVos.isEmpty()) {
            String remark = "存在待缴费的患者：<br>";
            for (OutTreatmentItemVo vo : treatmentItemVos) {
                // Each patient entry ends with "<br>", so the remark becomes one HTML-style line
                // per patient.
                remark += vo.getPatientName() + "（" + vo.getPatientCardNo() + "）<br>";
            }
            checkSameFlagVo.setFlag(true);
            // Drops the trailing "<br>" (four characters). For example, two patients A and B give
            // "header<br>A（1）<br>B（2）" rather than ending on a break.
            remark = remark.substring(0, remark.length() - "<br>".length());
            checkSameFlagVo.setRemark(remark);
        }
        return checkSameFlagVo;
    }

    @Override
    public CheckSameFlagVo checkSameFlag(CheckSameFlagDto dto) {
        CheckSameFlagVo vo = new CheckSameFlagVo();
        Integer treatmentId = dto.getTreatmentId();
        List<Integer> oldTreatmentIds = dto.getOldTreatmentIds();
        if (oldTreatmentIds.isEmpty() || treatmentId == null) {
            return vo;
        }
        List<CheckSameDetailVo> voList = sysTreatmentItemMapper.checkSameFlag(dto);
        // The query tags each row with type "1" for rows of the old items and "2" for rows of the
        // new item; rows with any other type value are ignored.
        Map<String, List<CheckSameDetailVo>> groupByType = voList.stream().collect(Collectors.groupingBy(CheckSameDetailVo::getType));
        List<CheckSameDetailVo> oldList = groupByType.getOrDefault("1", new ArrayList<>());
        List<CheckSameDetailVo> newList = groupByType.getOrDefault("2", new ArrayList<>());
        // New-item rows are indexed by charge item code so each old row can find its matches in a
        // single lookup.
        Map<String, List<CheckSameDetailVo>> newMap = newList.stream().collect(Collectors.groupingBy(CheckSameDetailVo::getChargeItemCode));
        // LinkedHashMap keeps old item names in the order they first match. An old item with
        // several matching codes gets all their new rows appended under its name.
        Map<String, List<CheckSameDetailVo>> sameMap = new LinkedHashMap<>();
        for (CheckSameDetailVo detailVo : oldList) {
            // An old row whose code has no counterpart in the new item contributes nothing.
            List<CheckSameDetailVo> detailVos = newMap.getOrDefault(detailVo.getChargeItemCode(), new ArrayList<>());
            if (!detailVos.isEmpty()) {
                sameMap.computeIfAbsent(detailVo.getItemName(), k -> new ArrayList<>()).addAll(detailVos);
            }
        }
        String remark = "";
        for (Map.Entry<String, List<CheckSameDetailVo>> entry : sameMap.entrySet()) {
            String itemName = entry.getKey();
            List<CheckSameDetailVo> detailVos = entry.getValue();
            String info = "";
            for (CheckSameDetailVo detailVo : detailVos) {
                // Each duplicated charge is written as "（code）name｜". For example, code C1 named X
                // shared with old item A yields "（C1）X 在诊疗项目（A）中已存在，是否仍要添加？".
                info += "（" + detailVo.getChargeItemCode() + "）" + detailVo.getChargeItemName() + "｜";
            }
            if (StrUtil.isNotEmpty(info)) {
                // Removes the final "｜" separator, which is one character.
                info = info.substring(0, info.length() - 1);
            }
            // Every item sentence ends with a full-width comma, and the last one is replaced below
            // by the closing question.
            remark += info + " 在诊疗项目（" + itemName + "）中已存在，";
        }
        if (StrUtil.isNotEmpty(remark)) {
            // Strips that trailing comma before the question is appended; the flag is set only
            // when at least one match was found.
            remark = remark.substring(0, remark.length() - 1);
            remark += "，是否仍要添加？";
            vo.setFlag(true);
            vo.setRemark(remark);
        }
        return vo;
    }

    @Override
    public void exportTreatmentItemExcel(HttpServletResponse response, SysTreatmentItemDto dto) {
        // Status "2" from the client is normalised to the UN_ENABLED value before querying,
        // matching insert and selectPageList.
        if (StrUtil.isNotEmpty(dto.getStatusCode()) && "2".equals(dto.getStatusCode())) {
            dto.setStatusCode(StatusEnum.UN_ENABLED.getValue());
        }
        List<ExportTreatmentItem> exportTreatmentItemList = sysTreatmentItemMapper.selectExportList(dto);
        // Distinct item ids drive the second query, so sheet 1 only holds links belonging to the
        // exported items.
        List<Integer> treatmentIds = exportTreatmentItemList.stream().map(ExportTreatmentItem::getId).distinct().collect(Collectors.toList());
        List<ExportTreatmentCharge> exportTreatmentChargeList = sysTreatmentChargeMapper.selectExportList(treatmentIds);
        // The stream is obtained first, but the content type and headers are set before any byte
        // is written; once the response is committed, headers can no longer change.
        try (OutputStream out = response.getOutputStream()) {
            response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            response.setCharacterEncoding("utf-8");
            DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy年MM月dd日HH时mm分ss秒");
            // The timestamp is taken at a fixed UTC+8 offset, so the file name does not depend on
            // the server's default zone.
            String format = LocalDateTime.now(ZoneOffset.ofHours(8)).format(dateTimeFormatter);
            // URLEncoder encodes spaces as "+", which is rewritten to "%20" so that the RFC 5987
            // filename* parameter decodes back to spaces.
            String fileName = URLEncoder.encode("诊疗项目" + format, "UTF-8").replaceAll("\\+", "%20");
            response.setHeader("Content-disposition", "attachment;filename*=utf-8''" + fileName + ".xlsx");
            // Closing the ExcelWriter at the end of this block finishes the workbook before the
            // outer stream is flushed and closed.
            try (ExcelWriter excelWriter = EasyExcelFactory.write(out).build()) {
                WriteSheet writeSheet1 = EasyExcelFactory.writerSheet(0, "诊疗项目")
                        .head(ExportTreatmentItem.class)
                        .build();
                excelWriter.write(exportTreatmentItemList, writeSheet1);
                // Two CustomMergeStrategy handlers receive the total link row count, one for
                // column index 0 and one for column index 5.
                WriteSheet writeSheet2 = EasyExcelFactory.writerSheet(1, "诊疗收费关联")
                        .head(ExportTreatmentCharge.class)
                        .registerWriteHandler(new CustomMergeStrategy(exportTreatmentChargeList.size(), new int[]{0}))
                        .registerWriteHandler(new CustomMergeStrategy(exportTreatmentChargeList.size(), new int[]{5}))
                        .build();
                excelWriter.write(exportTreatmentChargeList, writeSheet2);
            }
            out.flush();
        } catch (Exception e) {
            ExceptionUtils.createException(logger, true, "500", e.getMessage());
        }
    }


    /**
     * Lists every dictionary type the import needs to translate sheet labels into stored values.
     * Order does not matter, because the list only feeds an IN query.
     */
    private static List<String> getTypeList() {
        List<String> typeList = new ArrayList<>();
        typeList.add("diagnosis_treatment_type"); // 诊疗类型
        typeList.add("charge_unit"); // 单位
        typeList.add("execute_dept_flag"); // 执行科室类型
        typeList.add("medical_insurance_type"); // 医保类型

        typeList.add("project_type"); // 项目类型
        typeList.add("examine_type"); // 检验类 - 检验检测类型
        typeList.add("inspect_type"); // 检查类 - 检查项目类型
        typeList.add("therapeutic_nature"); // 治疗类 - 治疗性质
        typeList.add("patrol_car_examine_type"); // 巡诊类 - 检验检测类型
        typeList.add("examine_position"); // 检验类 - 检验部位
        typeList.add("specimen"); // 检查类 - 检查部位
        typeList.add("patrol_car_item"); // 巡诊类 - 检查检验部位

        typeList.add("fee_category"); // 费用分类
        return typeList;
    }


    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void importTreatmentItemExcel(MultipartFile file, Integer tenantId, Integer userId, String userName) {
        try {
            InputStream inputStream = file.getInputStream();
            // XSSFWorkbook loads the whole file into memory and accepts only the OOXML (.xlsx)
            // format.
            XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
            int sheetCount = workbook.getNumberOfSheets();

            List<String> typeList = getTypeList();
            List<SysDictValueEntity> dictValueList = getDictValueList(typeList);
            // Maps each dictionary type to a label-to-value map, the inverse of getDictValueMap,
            // because the sheets carry display labels. When two labels repeat within one type, the
            // later row wins.
            Map<String, Map<String, String>> map = new HashMap<>();
            for (SysDictValueEntity entity : dictValueList) {
                map.computeIfAbsent(entity.getType(), k -> new HashMap<>()).put(entity.getLabel(), entity.getValue());
            }

            List<SysTreatmentItemEntity> treatmentItemList = new ArrayList<>();
            List<SysTreatmentChargeEntity> treatmentChargeList = new ArrayList<>();
            List<SysChargeItemEntity> chargeItemList = new ArrayList<>();
            // Sheets past index 2 are still iterated, but none of the branches match, so they add
            // nothing.
            for (int i = 0; i < sheetCount; i++) {
                XSSFSheet sheet = workbook.getSheetAt(i);
                int readCount = 0;
                // Recreated for every sheet and filled only for sheet 0, which is the only sheet
                // that reads it.
                Map<String, SysCategorySettingEntity> categorySettingMap = new HashMap<>();
                // A pre-pass over sheet 0 validates item names and collects category names, so
                // categories can be resolved with a single query instead of one per row.
                if (i == 0) {
                    Set<String> categoryNames = new HashSet<>();
                    int count = 0;
                    for (Row row : sheet) {
                        // Skips the first two rows the iterator returns. Sheet iteration yields
                        // only physically present rows, so this counts present rows, not row
                        // numbers.
                        if (count <= 1) {
                            count++;
                            continue;
                        }
                        // getCell without a policy returns null for an absent cell, and
                        // getStringCellValue needs a text cell. Either case ends in an exception
                        // caught by the outer catch.
                        if (StrUtil.isEmpty(row.getCell(2).getStringCellValue())) {
                            ExceptionUtils.createException(logger, true, "500", "导入诊疗项目时，sheet(诊疗项目)中的项目名称不可为空！");
                        }
                        String categoryName = row.getCell(4).getStringCellValue();
                        if (StrUtil.isNotEmpty(categoryName)) {
                            categoryNames.add(categoryName);
                        }
                    }
                    // When no category names were collected, the query filters on IN (-1) instead
                    // of dropping the condition and fetching every category. The tenant filter
                    // applies only when tenantId is non-null.
                    List<SysCategorySettingEntity> categorySettingList = sysCategorySettingMapper.selectList(Wrappers.<SysCategorySettingEntity>lambdaQuery()
                            .in(!categoryNames.isEmpty(), SysCategorySettingEntity::getCategoryName, categoryNames)
                            .in(categoryNames.isEmpty(), SysCategorySettingEntity::getCategoryName, -1)
                            .eq(tenantId != null, SysCategorySettingEntity::getTenantId, tenantId));
                    // Collectors.toMap throws IllegalStateException if the query returns two
                    // categories with the same name.
                    categorySettingMap = categorySettingList.stream()
                            .collect(Collectors.toMap(SysCategorySettingEntity::getCategoryName, Function.identity()));
                } else if (i == 1) {
                    // Sheet 1 pre-pass: every data row must carry both the treatment item name and
                    // the charge item name, since rows are later matched on both.
                    int count = 0;
                    for (Row row : sheet) {
                        if (count <= 1) {
                            count++;
                            continue;
                        }
                        String treatmentItemName = row.getCell(0).getStringCellValue();
                        if (StrUtil.isEmpty(treatmentItemName)) {
                            ExceptionUtils.createException(logger, true, "500", "导入诊疗项目时，sheet（诊疗收费关联）中的组套名称不可为空！");
                        }
                        String chargeItemName = row.getCell(1).getStringCellValue();
                        if (StrUtil.isEmpty(chargeItemName)) {
                            ExceptionUtils.createException(logger, true, "500", "导入诊疗项目时，sheet（诊疗收费关联）中的明细项名称不可为空！");
                        }
                    }
                } else if (i == 2) {
                    // Sheet 2 pre-pass: only the charge item name column is required here.
                    int count = 0;
                    for (Row row : sheet) {
                        if (count <= 1) {
                            count++;
                            continue;
                        }
                        String itemName = row.getCell(1).getStringCellValue();
                        if (StrUtil.isEmpty(itemName)) {
                            ExceptionUtils.createException(logger, true, "500", "导入诊疗项目时，sheet（收费项目）中的项目名称不可为空！");
                        }
                    }
                }
                // Main parse loop. Because of the pre-pass, every row of the current sheet has
                // already passed its required-column checks before any row of that sheet is
                // converted.
                for (Row row : sheet) {
                    if (readCount <= 1) {
                        readCount++;
                        continue;
                    }
                    if (i == 0) {
                        // 诊疗项目
                        SysTreatmentItemEntity treatmentItem = new SysTreatmentItemEntity();

                        // An empty code gets a generated value from UUIDUtils.getNumberRandom(9).
                        String itemCode = StrUtil.isEmpty(row.getCell(0).getStringCellValue()) ? UUIDUtils.getNumberRandom(9) : row.getCell(0).getStringCellValue();
                        treatmentItem.setItemCode(itemCode);
                        String itemEnglishName = getString(row.getCell(1).getStringCellValue());
                        treatmentItem.setItemEnglishName(itemEnglishName);
                        String itemName = row.getCell(2).getStringCellValue();
                        treatmentItem.setItemName(itemName);
                        String applyGenderName = row.getCell(3).getStringCellValue();
                        // The gender label is looked up through ApplyGenderEnum. An empty or
                        // unrecognised label falls back to the NO_LIMITATION value and label, and
                        // the row's own label is kept only when it was recognised.
                        String applyGenderCode = Optional.ofNullable(ApplyGenderEnum.getEnumValue(applyGenderName)).map(ApplyGenderEnum::getValue).orElse(null);
                        treatmentItem.setApplyGenderCode(StrUtil.isEmpty(applyGenderCode) ? ApplyGenderEnum.NO_LIMITATION.getValue() : applyGenderCode);
                        treatmentItem.setApplyGenderName(StrUtil.isEmpty(applyGenderCode) ? ApplyGenderEnum.NO_LIMITATION.getLabel() : applyGenderName);
                        String categorySettingName = row.getCell(4).getStringCellValue();
                        // Resolves the category name against the pre-fetched map; an unknown or
                        // empty name leaves the category id null.
                        Integer categorySettingId = Optional.ofNullable(categorySettingMap.get(categorySettingName)).map(SysCategorySettingEntity::getId).orElse(null);
                        treatmentItem.setCategoryId(categorySettingId);
                        String isContainServiceFeeLabel = row.getCell(5).getStringCellValue();
                        // Only the exact text "包含" yields "1"; any other text, including empty,
                        // stores "0".
                        treatmentItem.setIsContainServiceFee("包含".equals(isContainServiceFeeLabel) ? "1" : "0");
                        String itemTypeLabel = row.getCell(6).getStringCellValue();
                        // getMapValue returns null for an unknown label, so unrecognised
                        // dictionary text becomes a null field rather than an error.
                        treatmentItem.setItemType(getMapValue(map, "project_type", itemTypeLabel));
                        String serviceObject = getString(row.getCell(7).getStringCellValue());
                        treatmentItem.setServiceObjectCode(serviceObject);
                        String statusName = row.getCell(8).getStringCellValue();
                        String statusCode = Optional.ofNullable(StatusEnum.getEnumValue(statusName)).map(StatusEnum::getValue).orElse(null);
                        treatmentItem.setStatusCode(StrUtil.isEmpty(statusCode) ? StatusEnum.ENABLED.getValue() : statusCode);
                        treatmentItem.setStatusName(StrUtil.isEmpty(statusCode) ? StatusEnum.ENABLED.getLabel() : statusName);
                        String treatmentTypeLabel = row.getCell(9).getStringCellValue();
                        treatmentItem.setTreatmentTypeCode(getMapValue(map, "diagnosis_treatment_type", treatmentTypeLabel));
                        // The treatment type name is kept only when its label resolved to a code,
                        // so name and code stay consistent.
                        treatmentItem.setTreatmentTypeName(StrUtil.isEmpty(treatmentItem.getTreatmentTypeCode()) ? null : treatmentTypeLabel);
                        String unitLabel = row.getCell(10).getStringCellValue();
                        treatmentItem.setUnit(getMapValue(map, "charge_unit", unitLabel));
                        String executeDeptFlagLabel = row.getCell(11).getStringCellValue();
                        treatmentItem.setExecuteDeptFlag(getMapValue(map, "execute_dept_flag", executeDeptFlagLabel));
                        // Type-specific columns are read only for the matching treatment type
                        // code: 12–13, 14–15, 16, or 17–18. inspectType and specimen hold values
                        // from a different dictionary per type, and other types leave both unset.
                        if ("1".equals(treatmentItem.getTreatmentTypeCode())) {
                            // 诊疗类型是检验时
                            String examineTypeLabel = row.getCell(12).getStringCellValue();
                            treatmentItem.setInspectType(getMapValue(map, "examine_type", examineTypeLabel));
                            String examinePositionLabel = row.getCell(13).getStringCellValue();
                            treatmentItem.setSpecimen(getMapValue(map, "examine_position", examinePositionLabel));
                        } else if ("2".equals(treatmentItem.getTreatmentTypeCode())) {
                            // 诊疗类型是检查时
                            String inspectTypeLabel = row.getCell(14).getStringCellValue();
                            treatmentItem.setInspectType(getMapValue(map, "inspect_type", inspectTypeLabel));
                            String specimenLabel = row.getCell(15).getStringCellValue();
                            treatmentItem.setSpecimen(getMapValue(map, "specimen", specimenLabel));
                        } else if ("3".equals(treatmentItem.getTreatmentTypeCode())) {
                            // 诊疗类型是治疗时
                            String healNatureLabel = row.getCell(16).getStringCellValue();
                            treatmentItem.setInspectType(getMapValue(map, "therapeutic_nature", healNatureLabel));
                        } else if ("10".equals(treatmentItem.getTreatmentTypeCode())) {
                            // 诊疗类型是巡诊时
                            String patrolCarExamineTypeLabel = row.getCell(17).getStringCellValue();
                            treatmentItem.setInspectType(getMapValue(map, "patrol_car_examine_type", patrolCarExamineTypeLabel));
                            String patrolCarItemLabel = row.getCell(18).getStringCellValue();
                            treatmentItem.setSpecimen(getMapValue(map, "patrol_car_item", patrolCarItemLabel));
                        }
                        treatmentItemList.add(treatmentItem);
                    } else if (i == 1) {
                        // 诊疗收费关联
                        SysTreatmentChargeEntity treatmentCharge = new SysTreatmentChargeEntity();

                        // Relation rows are stored by name here; the ids are filled in only after
                        // both item sheets have been inserted.
                        String treatmentItemName = row.getCell(0).getStringCellValue();
                        treatmentCharge.setTreatmentItemName(treatmentItemName);
                        String chargeItemName = row.getCell(1).getStringCellValue();
                        treatmentCharge.setChargeItemName(chargeItemName);
                        // The numeric cell is cast to int, which truncates toward zero; 2.7
                        // becomes 2.
                        Integer quantity = (int) row.getCell(2).getNumericCellValue();
                        treatmentCharge.setQuantity(quantity);
                        treatmentChargeList.add(treatmentCharge);
                    } else if (i == 2) {
                        // 收费项目
                        SysChargeItemEntity chargeItem = new SysChargeItemEntity();

                        String itemCode = row.getCell(0).getStringCellValue();
                        chargeItem.setChargeItemCode(itemCode);
                        String itemName = row.getCell(1).getStringCellValue();
                        chargeItem.setChargeItemName(itemName);
                        String treatmentTypeLabel = row.getCell(2).getStringCellValue();
                        chargeItem.setTreatmentTypeCode(getMapValue(map, "diagnosis_treatment_type", treatmentTypeLabel));
                        chargeItem.setTreatmentTypeName(StrUtil.isEmpty(chargeItem.getTreatmentTypeCode()) ? null : treatmentTypeLabel);
                        String applyGenderName = row.getCell(3).getStringCellValue();
                        String applyGenderCode = Optional.ofNullable(ApplyGenderEnum.getEnumValue(applyGenderName)).map(ApplyGenderEnum::getValue).orElse(null);
                        chargeItem.setApplyGenderCode(StrUtil.isEmpty(applyGenderCode) ? ApplyGenderEnum.NO_LIMITATION.getValue() : applyGenderCode);
                        chargeItem.setApplyGenderName(StrUtil.isEmpty(applyGenderCode) ? ApplyGenderEnum.NO_LIMITATION.getLabel() : applyGenderName);
                        // BigDecimal.valueOf uses the double's shortest string form, so a cell
                        // showing 12.5 becomes exactly 12.5 rather than a long binary expansion.
                        BigDecimal itemPrice = BigDecimal.valueOf(row.getCell(4).getNumericCellValue());
                        chargeItem.setItemPrice(itemPrice);
                        String unitLabel = row.getCell(5).getStringCellValue();
                        chargeItem.setUnit(getMapValue(map, "charge_unit", unitLabel));
                        String chargeCategoryLabel = row.getCell(6).getStringCellValue();
                        // The fee_category dictionary value resolved from the label is what gets
                        // stored into chargeItemId.
                        chargeItem.setChargeItemId(getMapValue(map, "fee_category", chargeCategoryLabel));
                        String sourceName = row.getCell(7).getStringCellValue();
                        String sourceCode = Optional.ofNullable(ChargeItemSourceEnum.getEnumValue(sourceName)).map(ChargeItemSourceEnum::getValue).orElse(null);
                        // An unknown or empty source label falls back to STANDARD_LIBRARY, using
                        // the same pattern as gender and status.
                        chargeItem.setSourceCode(StrUtil.isEmpty(sourceCode) ? ChargeItemSourceEnum.STANDARD_LIBRARY.getValue() : sourceCode);
                        chargeItem.setSourceName(StrUtil.isEmpty(sourceCode) ? ChargeItemSourceEnum.STANDARD_LIBRARY.getLabel() : sourceName);
                        String statusName = row.getCell(8).getStringCellValue();
                        String statusCode = Optional.ofNullable(StatusEnum.getEnumValue(statusName)).map(StatusEnum::getValue).orElse(null);
                        chargeItem.setStatusCode(StrUtil.isEmpty(statusCode) ? StatusEnum.ENABLED.getValue() : statusCode);
                        chargeItem.setStatusName(StrUtil.isEmpty(statusCode) ? StatusEnum.ENABLED.getLabel() : statusName);
                        String medicalInsuranceCheckName = row.getCell(9).getStringCellValue();
                        String medicalInsuranceCheckCode = Optional.ofNullable(MedicalInsuranceCheckStatusEnum.getEnumValue(medicalInsuranceCheckName)).map(MedicalInsuranceCheckStatusEnum::getValue).orElse(null);
                        // An unknown insurance check label defaults to NO_UPLOAD.
                        chargeItem.setMedicalInsuranceCheckStatusCode(StrUtil.isEmpty(medicalInsuranceCheckCode) ? MedicalInsuranceCheckStatusEnum.NO_UPLOAD.getValue() : medicalInsuranceCheckCode);
                        chargeItem.setMedicalInsuranceCheckStatusName(StrUtil.isEmpty(medicalInsuranceCheckCode) ? MedicalInsuranceCheckStatusEnum.NO_UPLOAD.getLabel() : medicalInsuranceCheckName);
                        String isMergeLabel = row.getCell(10).getStringCellValue();
                        // Only "是" maps to "1"; the same rule applies to the next flag.
                        chargeItem.setIsMergeChargeItem("是".equals(isMergeLabel) ? "1" : "0");
                        String isUseLabel = row.getCell(11).getStringCellValue();
                        chargeItem.setIsUserMedicalInsuranceIdPay("是".equals(isUseLabel) ? "1" : "0");
                        String medicalInsuranceTypeLabel = row.getCell(12).getStringCellValue();
                        chargeItem.setMedicalInsuranceTypeCode(getMapValue(map, "medical_insurance_type", medicalInsuranceTypeLabel));
                        chargeItem.setMedicalInsuranceTypeName(StrUtil.isEmpty(chargeItem.getMedicalInsuranceTypeCode()) ? null : medicalInsuranceTypeLabel);
                        // From column 13 onward, CREATE_NULL_AS_BLANK turns absent trailing cells
                        // into blanks, so they read as "" and getString then stores null.
                        String medicalInsuranceCode = getString(row.getCell(13, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        String medicalInsuranceName = getString(row.getCell(14, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        chargeItem.setMedicalInsuranceCode(medicalInsuranceCode);
                        chargeItem.setMedicalInsuranceName(medicalInsuranceName);
                        String placeMedicalInsuranceCode = getString(row.getCell(15, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        String placeMedicalInsuranceName = getString(row.getCell(16, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        chargeItem.setPlaceMedicalInsuranceCode(placeMedicalInsuranceCode);
                        chargeItem.setPlaceMedicalInsuranceName(placeMedicalInsuranceName);
                        String feeLevel = getString(row.getCell(17, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        chargeItem.setChargeItemLevel(feeLevel);
                        String drugSpec = getString(row.getCell(18, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        chargeItem.setDrugSpec(drugSpec);
                        String manufacture = getString(row.getCell(19, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        chargeItem.setManufacturer(manufacture);
                        String productCode = getString(row.getCell(20, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        String productName = getString(row.getCell(21, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        String payStandard = getString(row.getCell(22, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        String drugType = getString(row.getCell(23, Row.MissingCellPolicy.CREATE_NULL_AS_BLANK).getStringCellValue());
                        chargeItem.setProductCode(productCode);
                        chargeItem.setProductName(productName);
                        chargeItem.setPayStandard(payStandard);
                        chargeItem.setDrugType(drugType);
                        chargeItemList.add(chargeItem);
                    }
                }
            }
            boolean dbFlag = false;
            String errorInfo = "";

            // Duplicate check on charge item names. Names are non-null because the pre-pass
            // rejected empty ones, which groupingBy requires. Groups larger than one are reduced
            // to distinct names, joined with "、" and closed with "。"; names A,B,A,C,C give "A、C。".
            // Order follows HashMap iteration, not sheet order.
            if (!chargeItemList.isEmpty()) {
                Map<String, List<SysChargeItemEntity>> nameGroups = chargeItemList.stream()
                        .collect(Collectors.groupingBy(SysChargeItemEntity::getChargeItemName));
                List<SysChargeItemEntity> dbList = nameGroups.values().stream()
                        .filter(list -> list.size() > 1)
                        .flatMap(Collection::stream)
                        .collect(Collectors.toList());
                List<String> dbChargeItemNames = dbList.stream()
                        .map(SysChargeItemEntity::getChargeItemName)
                        .distinct()
                        .collect(Collectors.toList());
                StringBuilder chargeItemNamesBuffer = new StringBuilder();
                int dbCount = 0;
                for (String name : dbChargeItemNames) {
                    dbCount++;
                    dbFlag = true;
                    if (dbCount == dbChargeItemNames.size()) {
                        chargeItemNamesBuffer.append(name).append("。");
                        continue;
                    }
                    chargeItemNamesBuffer.append(name).append("、");
                }
                if (dbCount > 0) {
                    errorInfo = "收费项目名称不可重复！重复项目名称：" + chargeItemNamesBuffer.toString();
                }
            }
            // Same duplicate check for treatment item names; its message is appended to the charge
            // item message, so one error can report both lists.
            if (!treatmentItemList.isEmpty()) {
                Map<String, List<SysTreatmentItemEntity>> nameGroups = treatmentItemList.stream()
                        .collect(Collectors.groupingBy(SysTreatmentItemEntity::getItemName));
                List<SysTreatmentItemEntity> dbList = nameGroups.values().stream()
                        .filter(list -> list.size() > 1)
                        .flatMap(Collection::stream)
                        .collect(Collectors.toList());
                List<String> dbTreatmentItemNames = dbList.stream()
                        .map(SysTreatmentItemEntity::getItemName)
                        .distinct()
                        .collect(Collectors.toList());
                StringBuilder treatmentItemNamesBuffer = new StringBuilder();
                int dbCount = 0;
                for (String name : dbTreatmentItemNames) {
                    dbCount++;
                    dbFlag = true;
                    if (dbCount == dbTreatmentItemNames.size()) {
                        treatmentItemNamesBuffer.append(name).append("。");
                        continue;
                    }
                    treatmentItemNamesBuffer.append(name).append("、");
                }
                if (dbCount > 0) {
                    errorInfo += "诊疗项目名称不可重复！重复项目名称：" + treatmentItemNamesBuffer.toString();
                }
            }
            // Duplicates abort the import before anything is deleted or inserted.
            if (dbFlag) {
                // 导入数据中存在重复名称时抛出异常，并提示哪些项目名称为重复
                ExceptionUtils.createException(logger, true, "500", errorInfo);
            }
            // Name-to-new-id map; it is filled from the id that insert writes back onto each
            // entity and is later used to link relation rows.
            Map<String, Integer> insertChargeItemMap = new HashMap<>();
            if (!chargeItemList.isEmpty()) {
                List<String> chargeItemNames = chargeItemList.stream()
                        .map(SysChargeItemEntity::getChargeItemName)
                        .distinct()
                        .collect(Collectors.toList());
                // 前提是已保证要导入的数据中收费项目名称不重复的情况下，执行以下代码
                // 删除该租户下所有excel中有的项目信息，其它项目信息不做删除
                sysChargeItemService.remove(Wrappers.<SysChargeItemEntity>lambdaQuery()
                        .eq(SysChargeItemEntity::getTenantId, tenantId)
                        .in(SysChargeItemEntity::getChargeItemName, chargeItemNames));
                for (SysChargeItemEntity entity : chargeItemList) {
                    entity.setTenantId(tenantId);
                    // Pinyin initials and wubi codes are derived from the name, as in insert and
                    // update, to support search.
                    entity.setPyCode(StringPinYinUtil.toFirstChar(entity.getChargeItemName()));
                    entity.setWbCode(StringWubiUtil.getWbCode(entity.getChargeItemName()));
                    sysChargeItemMapper.insert(entity);
                    insertChargeItemMap.put(entity.getChargeItemName(), entity.getId());
                }
            }
            Map<String, Integer> insertTreatmentItemMap = new HashMap<>();
            if (!treatmentItemList.isEmpty()) {
                List<String> treatmentItemNames = treatmentItemList.stream()
                        .map(SysTreatmentItemEntity::getItemName)
                        .distinct()
                        .collect(Collectors.toList());
                // 删除该租户下所有excel中有的项目信息，其它项目信息不做删除
                this.remove(Wrappers.<SysTreatmentItemEntity>lambdaQuery()
                        .eq(SysTreatmentItemEntity::getTenantId, tenantId)
                        .in(SysTreatmentItemEntity::getItemName, treatmentItemNames));
                // Treatment items are inserted one by one so each generated id can be recorded
                // against its name.
                for (SysTreatmentItemEntity entity : treatmentItemList) {
                    entity.setTenantId(tenantId);
                    entity.setPyCode(StringPinYinUtil.toFirstChar(entity.getItemName()));
                    entity.setWbCode(StringWubiUtil.getWbCode(entity.getItemName()));
                    sysTreatmentItemMapper.insert(entity);
                    insertTreatmentItemMap.put(entity.getItemName(), entity.getId());
                }
            }
            // The delete covers every relation of the tenant, including relations of items absent
            // from the file. When sheet 1 has no rows, existing relations are not touched.
            if (!treatmentChargeList.isEmpty()) {
                // 删除该租户下所有诊疗收费项关联数据，再重新插入
                sysTreatmentChargeMapper.delete(Wrappers.<SysTreatmentChargeEntity>lambdaQuery()
                        .eq(SysTreatmentChargeEntity::getTenantId, tenantId));
            }
            // Relation rows are grouped by treatment item name. A row is inserted only when both
            // its treatment name and its charge name were inserted by this same import; all other
            // rows are skipped without error.
            Map<String, List<SysTreatmentChargeEntity>> insertTreatmentChargeMap = treatmentChargeList.stream()
                    .collect(Collectors.groupingBy(SysTreatmentChargeEntity::getTreatmentItemName));
            // 根据诊疗项目名称，获取诊疗项目主键id，赋值到关联数据中
            // 根据收费项目名称，获取收费项目主键id，赋值到关联数据中
            for (Map.Entry<String, List<SysTreatmentChargeEntity>> entries : insertTreatmentChargeMap.entrySet()) {
                String treatmentItemName = entries.getKey();
                Integer treatmentId = insertTreatmentItemMap.get(treatmentItemName);
                if (treatmentId != null) {
                    List<SysTreatmentChargeEntity> treatmentCharges = entries.getValue();
                    for (SysTreatmentChargeEntity entity : treatmentCharges) {
                        Integer chargeId = insertChargeItemMap.get(entity.getChargeItemName());
                        if (chargeId != null) {
                            entity.setTenantId(tenantId);
                            entity.setTreatmentId(treatmentId);
                            entity.setChargeId(chargeId);
                            sysTreatmentChargeMapper.insert(entity);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every exception, including those raised by the validation calls above, is passed to
            // ExceptionUtils.createException again with its message, then logged.
            ExceptionUtils.createException(logger, true, "500", e.getMessage());
            logger.info(e.getMessage());
        }
    }

    /**
     * 获取String值转换，空字符串返回null
     *
     * @param value 原始值
     * @return 转换后的值
     */
    private String getString(String value) {
        // Null or empty input becomes null, so optional text columns are stored as null rather
        // than "".
        String label = StrUtil.isEmpty(value) ? null : value;
        return label;
    }


    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void insert(SysTreatmentItemDto dto) {
        if (StrUtil.isEmpty(dto.getItemName())) {
            throw new BusinessException("10000", "新增诊疗项目时，诊疗项目名称不可为空！");
        }
        SysTreatmentItemEntity entity = new SysTreatmentItemEntity();
        BeanUtils.copyProperties(dto, entity);

        SysTreatmentItemEntity dbEntity =
                sysTreatmentItemMapper.selectOne(Wrappers.<SysTreatmentItemEntity>lambdaQuery()
                        .eq(SysTreatmentItemEntity::getItemName, entity.getItemName())
                        .eq(entity.getTenantId() != null, SysTreatmentItemEntity::getTenantId, entity.getTenantId()));
        if (dbEntity != null) {
            throw new BusinessException("10001", "诊疗项目已存在，新增失败！");
        }

        entity.setPyCode(StringPinYinUtil.toFirstChar(entity.getItemName()));
        entity.setWbCode(StringWubiUtil.getWbCode(entity.getItemName()));
        // The item code is always generated here, so any code supplied in the dto is replaced.
        entity.setItemCode(UUIDUtils.getNumberRandom(9));
        String applyGenderCode = entity.getApplyGenderCode();
        // The gender code is validated by looking up its label. An unknown or empty code resets
        // both code and name to NO_LIMITATION.
        String applyGenderName = Optional.ofNullable(ApplyGenderEnum.getEnumLabel(applyGenderCode)).map(ApplyGenderEnum::getLabel).orElse(null);
        entity.setApplyGenderCode(StrUtil.isEmpty(applyGenderName) ? ApplyGenderEnum.NO_LIMITATION.getValue() : applyGenderCode);
        entity.setApplyGenderName(StrUtil.isEmpty(applyGenderName) ? ApplyGenderEnum.NO_LIMITATION.getLabel() : applyGenderName);

        // 状态码为2时按停用处理
        if (StrUtil.isNotEmpty(entity.getStatusCode()) && "2".equals(entity.getStatusCode())) {
            entity.setStatusCode(StatusEnum.UN_ENABLED.getValue());
        }
        // After the "2" mapping, an unknown or empty status code falls back to ENABLED, with the
        // name taken from the enum.
        String statusCode = entity.getStatusCode();
        String statusName = Optional.ofNullable(StatusEnum.getEnumLabel(statusCode)).map(StatusEnum::getLabel).orElse(null);
        entity.setStatusCode(StrUtil.isEmpty(statusName) ? StatusEnum.ENABLED.getValue() : statusCode);
        entity.setStatusName(StrUtil.isEmpty(statusName) ? StatusEnum.ENABLED.getLabel() : statusName);
        entity.setIsContainServiceFee(StrUtil.isEmpty(entity.getIsContainServiceFee()) ? "0" : entity.getIsContainServiceFee());

        // 执行科室类型为2时不保存执行科室
        if ("2".equals(entity.getExecuteDeptFlag())) {
            entity.setExecuteDeptId(null);
        }

        // The insert count goes to ExceptionUtils.createException with code 10002. Relation rows
        // below use entity.getId(), which the insert has populated.
        int insertCount = sysTreatmentItemMapper.insert(entity);
        ExceptionUtils.createException(logger, insertCount, "10002", "诊疗项目新增失败！");

        // Each relation row copies the tenant and the new item id; quantity and charge id come
        // from the dto unchanged.
        if (dto.getRelationList() != null && !dto.getRelationList().isEmpty()) {
            dto.getRelationList().forEach(sysTreatmentChargeDto -> {
                SysTreatmentChargeEntity sysTreatmentChargeEntity = new SysTreatmentChargeEntity();
                sysTreatmentChargeEntity.setTenantId(entity.getTenantId());
                sysTreatmentChargeEntity.setTreatmentId(entity.getId());
                sysTreatmentChargeEntity.setChargeId(sysTreatmentChargeDto.getChargeId());
                sysTreatmentChargeEntity.setQuantity(sysTreatmentChargeDto.getQuantity());
                int relationCount = sysTreatmentChargeMapper.insert(sysTreatmentChargeEntity);
                ExceptionUtils.createException(logger, relationCount, "10003", "诊疗项目内的收费项目新增失败！");
            });
        }

    }

    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void update(SysTreatmentItemDto dto) {
        if (dto.getId() == null || StrUtil.isEmpty(dto.getId().toString())) {
            throw new BusinessException("10000", "编辑诊疗项目时，诊疗项目主键ID不可为空！");
        }
        if (StrUtil.isNotEmpty(dto.getItemName())) {
            SysTreatmentItemEntity dbEntity =
                    sysTreatmentItemMapper.selectOne(Wrappers.<SysTreatmentItemEntity>lambdaQuery()
                            .eq(SysTreatmentItemEntity::getItemName, dto.getItemName())
                            .eq(dto.getTenantId() != null, SysTreatmentItemEntity::getTenantId, dto.getTenantId()));
            if (dbEntity != null && !dbEntity.getId().equals(dto.getId())) {
                ExceptionUtils.createException(logger, true, "500", "诊疗项目已存在！");
            }
            dto.setPyCode(StringPinYinUtil.toFirstChar(dto.getItemName()));
            dto.setWbCode(StringWubiUtil.getWbCode(dto.getItemName()));
        }


        SysTreatmentItemEntity entity = new SysTreatmentItemEntity();
        BeanUtils.copyProperties(dto, entity);
        // The gender name is recomputed only when a code is sent; an unknown code sets the name to
        // null.
        if (StrUtil.isNotEmpty(entity.getApplyGenderCode())) {
            String applyGenderName = Optional.ofNullable(ApplyGenderEnum.getEnumLabel(entity.getApplyGenderCode())).map(ApplyGenderEnum::getLabel).orElse(null);
            entity.setApplyGenderName(applyGenderName);
        }
        if (StrUtil.isNotEmpty(entity.getStatusCode())) {
            if ("2".equals(entity.getStatusCode())) {
                // 状态码为2时按停用处理
                entity.setStatusCode(StatusEnum.UN_ENABLED.getValue());
            }
            // Disabling an item runs checkStatus with typeFlag 1, which rejects the change when
            // any enabled template references the item.
            if (StatusEnum.UN_ENABLED.getValue().equals(entity.getStatusCode())) {
                Integer[] ids = {entity.getId()};
                checkStatus(ids, 1);
            }
            // The status name is derived from the normalised code; an unknown code yields null.
            String statusName = Optional.ofNullable(StatusEnum.getEnumLabel(entity.getStatusCode())).map(StatusEnum::getLabel).orElse(null);
            entity.setStatusName(statusName);
        }

        // 执行科室类型为2时不保存执行科室
        if ("2".equals(entity.getExecuteDeptFlag())) {
            entity.setExecuteDeptId(null);
        }

        int updateCount = sysTreatmentItemMapper.updateById(entity);
        ExceptionUtils.createException(logger, updateCount, "10001", "编辑诊疗项目失败！");

        // A null or empty relation list keeps the existing links. Otherwise every link of the item
        // is deleted and the new list is inserted in full.
        if (dto.getRelationList() != null && dto.getRelationList().size() > 0) {
            sysTreatmentChargeMapper.deleteByTreatmentId(entity.getId());
            dto.getRelationList().forEach(sysTreatmentChargeDto -> {
                SysTreatmentChargeEntity sysTreatmentChargeEntity = new SysTreatmentChargeEntity();
                sysTreatmentChargeEntity.setTenantId(entity.getTenantId());
                sysTreatmentChargeEntity.setTreatmentId(entity.getId());
                sysTreatmentChargeEntity.setChargeId(sysTreatmentChargeDto.getChargeId());
                sysTreatmentChargeEntity.setQuantity(sysTreatmentChargeDto.getQuantity());
                int insertCount = sysTreatmentChargeMapper.insert(sysTreatmentChargeEntity);
                ExceptionUtils.createException(logger, insertCount, "10003", "编辑诊疗项目时，新增关联表失败！");
            });
        }

    }

    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void updateList(List<SysTreatmentItemDto> dtoList) {
        if (dtoList == null || dtoList.isEmpty()) {
            throw new BusinessException("10000", "批量编辑诊疗项目时，参数不可为空！");
        }
        dtoList.forEach(dto -> {
            if (dto.getId() == null || StrUtil.isEmpty(dto.getId().toString())) {
                throw new BusinessException("10001", "批量编辑诊疗项目时，诊疗项目主键ID不可为空！");
            }
        });
        dtoList.forEach(this::update);
    }


    @Override
    public void deleteDetailListByIds(Integer[] ids) {
        if (ArrayUtil.isEmpty(ids)) {
            ExceptionUtils.createException(logger, true, "500", "删除收费项目明细时，主键ID不可为空！");
        }

        int deleteCount = sysTreatmentChargeMapper.deleteByIds(ids);
        ExceptionUtils.createException(logger, deleteCount, "500", "删除收费明细项失败！");
    }


    @Override
    @Transactional(rollbackFor = BusinessException.class)
    public void deleteListByIds(Integer[] ids) {
        if (ArrayUtil.isEmpty(ids)) {
            throw new BusinessException("10000", "删除诊疗项目时，主键ID不可为空！");
        }

        int deleteCount = sysTreatmentItemMapper.deleteListByIds(ids);
        ExceptionUtils.createException(logger, deleteCount, "10001", "诊疗项目删除失败！");
        // 被启用模版使用的诊疗项目不可删除
        checkStatus(ids, 2);

        int deleteRelationCount = sysTreatmentChargeMapper.deleteByTreatmentIds(ids);
        ExceptionUtils.createException(logger, deleteRelationCount < 0, "10002", "诊疗项目关联表删除失败！");
    }

    @Override
    public Page<SysTreatmentItemVo> selectPageList(SysTreatmentItemDto dto) {
        if (StrUtil.isNotEmpty(dto.getStatusCode()) && "2".equals(dto.getStatusCode())) {
            dto.setStatusCode(StatusEnum.UN_ENABLED.getValue());
        }
        if (StrUtil.isNotEmpty(dto.getTreatmentTypeCode())) {
            // 拆分诊疗类型字符串，并赋值给dto
            dto.setTreatmentTypeCodes(splitTreatmentTypeCode(dto.getTreatmentTypeCode()));
        }
        // 分页查询
        Page<SysTreatmentItemVo> page = new Page<>(dto.getCurrent(), dto.getSize());
        List<SysTreatmentItemVo> list;
        if (dto.getIsFiltration()) {
            list = sysTreatmentItemMapper.selectPageList(page, dto, 1);
        } else {
            list = sysTreatmentItemMapper.selectPageList(page, dto, 0);
        }

        if (list != null && list.size() > 0) {
            list = getTreatmentItemList(list);
            list = getDictLabel(list);
        }
        page.setRecords(list);
        return page;
    }

    @Override
    public List<SysTreatmentItemVo> selectList(Integer[] ids) {
        List<SysTreatmentItemVo> list = sysTreatmentItemMapper.selectListByIds(ids);
        list = getDictLabel(list);
        return list;
    }

    @Override
    public List<SysTreatmentItemVo> selectListWithChargeItems(Integer[] ids) {
        List<SysTreatmentItemVo> list = sysTreatmentItemMapper.selectListByIds(ids);
        if (list != null && list.size() > 0) {
            list = getTreatmentItemList(list);
            list = getDictLabel(list);
        }
        return list;
    }

    @Override
    public List<SysTreatmentItemVo> selectListByTypes(SysTreatmentItemDto dto) {
        if (StrUtil.isNotEmpty(dto.getTreatmentTypeCode())) {
            // 拆分诊疗类型字符串，并赋值给dto
            dto.setTreatmentTypeCodes(splitTreatmentTypeCode(dto.getTreatmentTypeCode()));
        }
        List<SysTreatmentItemVo> list = sysTreatmentItemMapper.selectListByTypes(dto);
        if (list != null && list.size() > 0) {
            list = getTreatmentItemList(list);
            list = getDictLabel(list);
        }
        return list;
    }

    /**
     * 根据字典类型，获取字典值列表
     */
    private List<SysDictValueEntity> getDictValueList(List<String> typeList) {
        // Fetches all values of the given dictionary types in a single IN query.
        List<SysDictValueEntity> dictValueList = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .in(SysDictValueEntity::getType, typeList));
        return dictValueList;
    }

    /**
     * 获取字典值转换
     * <p>
     * 对字典中的type进行分组，然后将value和label封装成Map，方便后续使用。
     *
     * @param list 字典值列表
     * @return key: type, value: map(key: value, value: label)
     */
    private Map<String, Map<String, String>> getDictValueMap(List<SysDictValueEntity> list) {
        Map<String, Map<String, String>> map = new HashMap<>();
        for (SysDictValueEntity entity : list) {
            map.computeIfAbsent(entity.getType(), k -> new HashMap<>()).put(entity.getValue(), entity.getLabel());
        }
        return map;
    }

    /**
     * 根据字典值Map，转换为相对label
     *
     * @param list 诊疗项目返回的结果集
     * @return 转换后的结果集
     */
    private List<SysTreatmentItemVo> getDictLabel(List<SysTreatmentItemVo> list) {
        // Distinct non-null department ids are loaded in one query; with no ids, the map stays
        // empty and every department field becomes null.
        List<Integer> executeDeptIds = list.stream().map(SysTreatmentItemVo::getExecuteDeptId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        Map<Integer, SysDepartmentEntity> deptMap = new HashMap<>();
        if (!executeDeptIds.isEmpty()) {
            List<SysDepartmentEntity> deptList = sysDepartmentMapper.selectList(Wrappers.<SysDepartmentEntity>lambdaQuery()
                    .in(SysDepartmentEntity::getId, executeDeptIds));
            deptMap = deptList.stream().collect(Collectors.toMap(SysDepartmentEntity::getId, Function.identity()));
        }

        // Dictionary types needed to label inspectType and specimen for each treatment type, plus
        // the treatment type itself.
        List<String> dictTypes = new ArrayList<>();
        dictTypes.add("examine_type");
        dictTypes.add("inspect_type");
        dictTypes.add("therapeutic_nature");
        dictTypes.add("patrol_car_examine_type");
        dictTypes.add("examine_position");
        dictTypes.add("specimen");
        dictTypes.add("patrol_car_item");
        dictTypes.add("diagnosis_treatment_type");
        List<SysDictValueEntity> dictValueList = getDictValueList(dictTypes);
        Map<String, Map<String, String>> map = getDictValueMap(dictValueList);
        for (SysTreatmentItemVo vo : list) {
            if (StrUtil.isNotEmpty(vo.getTreatmentTypeCode())) {
                // The treatment type name is replaced by the dictionary label of the code, so an
                // unknown code yields null even if a name was stored.
                vo.setTreatmentTypeName(getMapValue(map, "diagnosis_treatment_type", vo.getTreatmentTypeCode()));
                // Each type reads its labels from different dictionaries: 1 and 10 set both
                // labels, 3 sets only the inspect type label, and other types set neither.
                if ("1".equals(vo.getTreatmentTypeCode())) {
                    // 诊疗类型是检验时
                    vo.setInspectTypeLabel(getMapValue(map, "examine_type", vo.getInspectType()));
                    vo.setSpecimenLabel(getMapValue(map, "examine_position", vo.getSpecimen()));
                } else if ("2".equals(vo.getTreatmentTypeCode())) {
                    // 诊疗类型是检查时
                    vo.setInspectTypeLabel(getMapValue(map, "inspect_type", vo.getInspectType()));
                    vo.setSpecimenLabel(getMapValue(map, "specimen", vo.getSpecimen()));
                } else if ("3".equals(vo.getTreatmentTypeCode())) {
                    // 诊疗类型是治疗时
                    vo.setInspectTypeLabel(getMapValue(map, "therapeutic_nature", vo.getInspectType()));
                } else if ("10".equals(vo.getTreatmentTypeCode())) {
                    // 诊疗类型是巡诊时
                    vo.setInspectTypeLabel(getMapValue(map, "patrol_car_examine_type", vo.getInspectType()));
                    vo.setSpecimenLabel(getMapValue(map, "patrol_car_item", vo.getSpecimen()));
                }
            }
            // A missing or null execute department id simply finds no entry, leaving name and
            // position null.
            SysDepartmentEntity deptEntity = deptMap.get(vo.getExecuteDeptId());
            vo.setExecuteDeptName(deptEntity == null ? null : deptEntity.getDepartmentName());
            vo.setExecuteDeptPosition(deptEntity == null ? null : deptEntity.getPosition());
        }

        return list;
    }

    /**
     * 根据类型、值，获取字典显示值
     */
    private String getMapValue(Map<String, Map<String, String>> map, String type, String key) {
        // Returns null when either the type or the key is absent, so callers treat unknown codes
        // and labels uniformly.
        Map<String, String> detailMap = map.getOrDefault(type, Collections.emptyMap());
        return detailMap.getOrDefault(key, null);
    }

    /**
     * 根据诊疗项目id判断是否被模版使用
     *
     * @param ids      诊疗项目id
     * @param typeFlag 操作(1、停用 2、删除)
     */
    private void checkStatus(Integer[] ids, Integer typeFlag) {
        // 获取该诊疗项目所对应到的模版
        List<SysTemplateManageDetailEntity> templateManageDetailEntityList = sysTemplateManageDetailMapper.selectList(Wrappers.<SysTemplateManageDetailEntity>lambdaQuery()
                .in(SysTemplateManageDetailEntity::getTreatmentId, ids)
        );
        // With no template detail rows, no template query is made and nothing is reported.
        if (!templateManageDetailEntityList.isEmpty()) {
            List<Integer> templateIds = templateManageDetailEntityList.stream()
                    .map(SysTemplateManageDetailEntity::getTemplateId)
                    .distinct()
                    .collect(Collectors.toList());
            // 获取该模版是否启用
            List<SysTemplateManageEntity> templateManageEntityList = sysTemplateManageMapper.selectList(Wrappers.<SysTemplateManageEntity>lambdaQuery()
                    .in(SysTemplateManageEntity::getId, templateIds)
            );
            boolean flag = false;
            // Names are joined with "，" and closed with "。"; enabled templates T1 and T2 give
            // "T1，T2。".
            StringJoiner joiner = new StringJoiner("，", "", "。");
            for (SysTemplateManageEntity entity : templateManageEntityList) {
                if (StatusEnum.ENABLED.getValue().equals(entity.getStatusCode())) {
                    flag = true;
                    joiner.add(entity.getTemplateName());
                }
            }
            // 存在启用的模版，那么诊疗项目不可停用、删除
            if (flag) {
                String errorInfoItemName = joiner.toString();
                if (typeFlag == 1) {
                    ExceptionUtils.createException(logger, true, "500", "该诊疗项目已被模版使用，项目无法被停用！对应模版：" + errorInfoItemName);
                } else if (typeFlag == 2) {
                    ExceptionUtils.createException(logger, true, "500", "该诊疗项目已被模版使用，项目无法被删除！对应模版：" + errorInfoItemName);
                }
            }
        }
    }


    /**
     * 拆分诊疗类型字符串
     *
     * @param treatmentTypeCode 诊疗类型,拼接到字符串，并用逗号隔开
     * @return 诊疗类型字符串数组
     */
    private String[] splitTreatmentTypeCode(String treatmentTypeCode) {
        // Splits on commas without trimming: "1,3" gives ["1","3"], while "1, 3" gives ["1"," 3"].
        // Trailing empty strings are dropped by String.split.
        String[] treatmentTypeCodes = treatmentTypeCode.split(",");
        return treatmentTypeCodes;
    }

    /**
     * 获取诊疗项目列表，包含收费项目信息
     *
     * @param list 诊疗项目列表
     */
    private List<SysTreatmentItemVo> getTreatmentItemList(List<SysTreatmentItemVo> list) {
        // Attaches charge details and total prices to each item in place and returns the same
        // list. If no relation rows exist for any item, the list is returned untouched, with no
        // totals set.
        List<Integer> treatmentIds = list.stream().map(SysTreatmentItemVo::getId).collect(Collectors.toList());
        // 根据诊疗项目id，获取诊疗收费项目信息
        List<SysTreatmentChargeVo> treatmentChargeList = sysTreatmentChargeMapper.selectListByTreatmentIds(treatmentIds);
        if (treatmentChargeList == null || treatmentChargeList.isEmpty()) {
            return list;
        }
        Map<Integer, List<SysTreatmentChargeVo>> treatmentChargeMap = treatmentChargeList.stream()
                .collect(Collectors.groupingBy(SysTreatmentChargeVo::getTreatmentId));
        // 根据收费项目id，获取收费项目信息
        List<Integer> chargeIds = treatmentChargeList.stream().map(SysTreatmentChargeVo::getChargeId).collect(Collectors.toList());
        // Charge items come from one query keyed by the relation rows' charge ids; repeated ids
        // are passed as they are.
        List<SysChargeItemEntity> chargeItemList = sysChargeItemMapper.selectListWithFeeRemark(chargeIds);
        Map<Integer, SysChargeItemEntity> chargeItemMap = chargeItemList.stream()
                .collect(Collectors.toMap(SysChargeItemEntity::getId, Function.identity()));
        // A relation whose charge item was not returned is removed from its group; the others
        // receive the charge item's code, name, price, unit, insurance and level fields.
        for (Map.Entry<Integer, List<SysTreatmentChargeVo>> entry : treatmentChargeMap.entrySet()) {
            List<SysTreatmentChargeVo> voList = entry.getValue();
            Iterator<SysTreatmentChargeVo> iterator = voList.iterator();
            while (iterator.hasNext()) {
                SysTreatmentChargeVo vo = iterator.next();
                SysChargeItemEntity chargeItem = chargeItemMap.get(vo.getChargeId());
                if (chargeItem == null) {
                    iterator.remove();

                } else {
                    vo.setChargeItemCode(chargeItem.getChargeItemCode());
                    vo.setChargeItemName(chargeItem.getChargeItemName());
                    vo.setTreatmentTypeCode(chargeItem.getTreatmentTypeCode());
                    vo.setTreatmentTypeName(chargeItem.getTreatmentTypeName());
                    vo.setItemPrice(chargeItem.getItemPrice());
                    vo.setUnit(chargeItem.getUnit());
                    vo.setMedicalInsuranceTypeCode(chargeItem.getMedicalInsuranceTypeCode());
                    vo.setMedicalInsuranceTypeName(chargeItem.getMedicalInsuranceTypeName());
                    vo.setMedicalInsuranceCode(chargeItem.getMedicalInsuranceCode());
                    vo.setMedicalInsuranceName(chargeItem.getMedicalInsuranceName());
                    vo.setPlaceMedicalInsuranceCode(chargeItem.getPlaceMedicalInsuranceCode());
                    vo.setPlaceMedicalInsuranceName(chargeItem.getPlaceMedicalInsuranceName());
                    vo.setChargeItemLevel(chargeItem.getChargeItemLevel());
                    vo.setChargeItemId(chargeItem.getChargeItemId());
                    vo.setFeeRemark(chargeItem.getFeeRemark());
                }
            }
        }
        // 计算每个诊疗项目的收费总价，并挂载收费明细
        for (SysTreatmentItemVo vo : list) {
            // Items without relations keep whatever totalPrice and detail list they already had.
            List<SysTreatmentChargeVo> treatmentChargeVos = Optional.ofNullable(treatmentChargeMap.get(vo.getId())).orElse(new ArrayList<>());
            // A group emptied by the removals above is treated like an item without relations.
            if (!treatmentChargeVos.isEmpty()) {
                // Total price is the sum of price times quantity, with null price or null quantity
                // counted as zero. Price 12.50 with quantity 2, plus price 3 with null quantity,
                // gives 25.00.
                BigDecimal totalPrice = treatmentChargeVos.stream()
                        .map(treatmentCharge -> {
                            BigDecimal itemPrice = treatmentCharge.getItemPrice() == null ? new BigDecimal(0) : treatmentCharge.getItemPrice();
                            Integer quantity = treatmentCharge.getQuantity() == null ? 0 : treatmentCharge.getQuantity();
                            return itemPrice.multiply(new BigDecimal(quantity));
                        })
                        .reduce(BigDecimal.ZERO, BigDecimal::add);
                vo.setTotalPrice(totalPrice);
                vo.setSysTreatmentChargeVoList(treatmentChargeVos);
            }
        }

        return list;
    }
}
