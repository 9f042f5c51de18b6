/*
 * Rebuilds month-end stocktake rows backwards in time from the newest month's stocktake, and also
 * serves paged listings and an Excel export of stocktake data. generateTakeStockList splits the
 * requested range into calendar months, newest first, and seeds a map with the stored rows of the
 * newest month. It then calls getTakeStockList once per month: each call rolls that month's rows
 * back by the month's sales and stock-flow totals to the previous month end, and stores the result
 * in the shared GenerateTakeStockVo, where the next call picks it up. Afterwards the derived rows
 * and the rows marked abnormal replace the stored rows for the covered month ends, inside one
 * transaction.
 */
package com.eltavel.sys.web.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.eltavel.sys.api.dto.drug.GenerateTakeStockDto;
import com.eltavel.sys.api.dto.drug.TakeStockPageDto;
import com.eltavel.sys.api.exception.BusinessException;
import com.eltavel.sys.api.model.drug.DrugFlowDirectionEntity;
import com.eltavel.sys.api.model.drug.DrugSaleInfoEntity;
import com.eltavel.sys.api.model.drug.DrugTakeStockEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.vo.drug.ExportDrugTakeStockVo;
import com.eltavel.sys.api.vo.drug.GenerateTakeStockVo;
import com.eltavel.sys.data.repository.DrugFlowDirectionMapper;
import com.eltavel.sys.data.repository.DrugSaleInfoMapper;
import com.eltavel.sys.data.repository.DrugTakeStockMapper;
import com.eltavel.sys.web.service.DrugTakeStockService;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 表名：进销存盘点 服务实现类
 * </p>
 */
@Service
public class DrugTakeStockServiceImpl extends ServiceImpl<DrugTakeStockMapper, DrugTakeStockEntity> implements DrugTakeStockService {

    private Logger logger = LoggerFactory.getLogger(DrugTakeStockServiceImpl.class);

    @Resource
    private DrugFlowDirectionMapper drugFlowDirectionMapper;

    @Resource
    private DrugSaleInfoMapper drugSaleInfoMapper;

    @Resource
    private DrugTakeStockMapper drugTakeStockMapper;

    /**
     * Loads the export rows that match the dto filters through the mapper, then passes them with
     * the servlet response to EasyExcelUtil, using the same title for both name arguments.
     */
    @Override
    public void exportTakeStockList(HttpServletResponse response, TakeStockPageDto dto) {

        // 获取数据
        List<ExportDrugTakeStockVo> list = this.drugTakeStockMapper.selectExportList(dto);
        // 导出
        EasyExcelUtil.exportExcelSheet(response, "（进销存）盘点", "（进销存）盘点", new ExportDrugTakeStockVo(), list, null);
    }

    /**
     * dto.getCurrent() and getSize() must be non-null because they are unboxed with intValue().
     * The page object is handed to the mapper for limiting, and the returned rows are then set as
     * its records.
     */
    @Override
    public Page<DrugTakeStockEntity> selectDetailPageList(TakeStockPageDto dto) {
        Page<DrugTakeStockEntity> page = new Page<>(dto.getCurrent().intValue(), dto.getSize().intValue());
        List<DrugTakeStockEntity> list = this.drugTakeStockMapper.selectDetailPageList(page, dto);
        page.setRecords(list);
        return page;
    }

    /**
     * Follows the same paging steps as selectDetailPageList, but reads from the mapper's grouped
     * query.
     */
    @Override
    public Page<DrugTakeStockEntity> selectGroupPageList(TakeStockPageDto dto) {
        Page<DrugTakeStockEntity> page = new Page<>(dto.getCurrent().intValue(), dto.getSize().intValue());
        List<DrugTakeStockEntity> list = this.drugTakeStockMapper.selectGroupPageList(page, dto);
        page.setRecords(list);
        return page;
    }

    /**
     * Delegates to the mapper and returns its date string unchanged.
     */
    @Override
    public String getLastDateForTakeStock() {
        return this.drugTakeStockMapper.getLastDateForTakeStock();
    }

    @Override
    @Transactional(rollbackFor = {BusinessException.class})
    public String generateTakeStockList(GenerateTakeStockDto dto) {
        // Both dates must be in yyyy-MM-dd form, because generateDateDtoList and
        // getLastMonthEndDate parse them with that pattern.
        String startDate = dto.getStartDate();
        String endDate = dto.getEndDate();

        // 根据起止时间生成时间列表
        List<GenerateTakeStockDto> dateDtoList = this.generateDateDtoList(startDate, endDate);
        StringBuilder successInfoBuilder = new StringBuilder();
        String successInfo = "";
        boolean generateFlag = true; // 是否全部生成

        GenerateTakeStockVo vo = new GenerateTakeStockVo();

        if (!dateDtoList.isEmpty()) {

            // 获取盘点数据需要的基础数据（时间列表按倒序排列，第一个为最近的时间段）
            GenerateTakeStockDto firstDateDto = dateDtoList.get(0);

            // The newest period's bounds select the seed rows. For start 2024-01-15 and end
            // 2024-03-10 this is 2024-03-01 to 2024-03-31, because generateDateDtoList stretches
            // the last period to its month end.
            String firstStartDate = firstDateDto.getStartDate();
            String firstEndDate = firstDateDto.getEndDate();

            // 构造查询条件
            LambdaQueryWrapper<DrugTakeStockEntity> takeStockQueryWrapper = Wrappers.lambdaQuery();
            takeStockQueryWrapper.between(DrugTakeStockEntity::getCheckDate, firstStartDate, firstEndDate);
            List<DrugTakeStockEntity> takeStockList = this.drugTakeStockMapper.selectList(takeStockQueryWrapper);
            // 将盘点数据按时间分组
            Map<String, List<DrugTakeStockEntity>> takeStockMap = takeStockList.stream().collect(
                    Collectors.groupingBy(e -> firstEndDate, LinkedHashMap::new, Collectors.toList())
            );
            // Every seed row is keyed by the newest period's end date, whatever its own check date
            // is. getTakeStockList looks rows up by its period's end date, and this is the first
            // period it receives. With no seed rows the map stays empty, so the first call stops
            // the run.
            vo.setTakeStockMap(takeStockMap);

            // 循环生成各个时间段的盘点数据
            for (GenerateTakeStockDto generateTakeStockDto : dateDtoList) {
                String monthStartDate = generateTakeStockDto.getStartDate();
                String monthEndDate = generateTakeStockDto.getEndDate();

                successInfoBuilder.append(monthStartDate).append(" — ").append(monthEndDate).append("，");

                // 执行生成方法
                GenerateTakeStockVo generateTakeStockVo = this.getTakeStockList(generateTakeStockDto, vo);

                // 获取生成数据结果标识
                boolean thisFlag = generateTakeStockVo.isFlag();

                // 如果 flag 为 false，则停止循环
                if (!thisFlag) {
                    // Processing stops at the first period that cannot be derived, because each
                    // later, older period starts from the rows this one would have produced.
                    generateFlag = false; // 更新全部生成的标志
                    break;
                }
            }

            if (generateFlag) {
                successInfo = "盘点数据全部生成！";
            } else {
                if (successInfoBuilder.length() > 0) {
                    // 移除最后的逗号
                    successInfoBuilder.setLength(successInfoBuilder.length() - 1);
                    // 构造成功信息
                    successInfo = "以下时间节点成功计算出盘点数据：" + successInfoBuilder.toString();
                }
            }

        } else {
            successInfo = "查询时间范围不足一个月";
        }

        // 将盘点数据转换成 list
        Map<String, List<DrugTakeStockEntity>> takeStockMap = vo.getTakeStockMap();
        // The flattened list keeps only the derived rows; the seed rows loaded above stay as they
        // are in the table.
        List<DrugTakeStockEntity> drugTakeList = takeStockMap.values().stream()
                .flatMap(List::stream)
                .filter(e -> e.getId() == null)
                .collect(Collectors.toList());

        // The delete and insert run only when something was derived, so a run that derives nothing
        // leaves the stored non-abnormal rows untouched.
        if (!drugTakeList.isEmpty()) {
            // 构造删除条件
            LambdaQueryWrapper<DrugTakeStockEntity> deleteWrapper = Wrappers.lambdaQuery();
            // The delete covers the month ends the derived rows are dated on, from the month before
            // the start to the month before the end. Rows marked "数据异常！" are kept here and
            // handled separately below.
            deleteWrapper.between(DrugTakeStockEntity::getCheckDate, getLastMonthEndDate(startDate), getLastMonthEndDate(endDate))
                    .notLike(DrugTakeStockEntity::getRemark, "数据异常！");
            // 先删除再添加
            this.drugTakeStockMapper.delete(deleteWrapper);
            // For start 2024-01-15 and end 2024-03-10, the delete covers 2023-12-31 to 2024-02-29.
            // That matches the check dates 2024-02-29, 2024-01-31 and 2023-12-31 given to rows
            // derived from the March, February and January periods.
            this.drugTakeStockMapper.insertList(drugTakeList);
        }

        // 将盘点错误数据也更新到数据表
        List<DrugTakeStockEntity> errorTakeStockList = vo.getErrorDrugTakeList();
        // Abnormal rows gathered from every processed period are replaced the same way.
        // MyBatis-Plus like matches the text anywhere in the remark, so this delete removes only
        // rows that carry the marker.
        if (!errorTakeStockList.isEmpty()) {
            // 构造删除条件
            LambdaQueryWrapper<DrugTakeStockEntity> deleteWrapper = Wrappers.lambdaQuery();
            deleteWrapper.between(DrugTakeStockEntity::getCheckDate, getLastMonthEndDate(startDate), getLastMonthEndDate(endDate))
                    .like(DrugTakeStockEntity::getRemark, "数据异常！");
            // 先删除再添加
            this.drugTakeStockMapper.delete(deleteWrapper);
            this.drugTakeStockMapper.insertList(errorTakeStockList);
        }

        return successInfo;
    }

    /**
     * 生成指定时间段的盘点数据
     * @param dto 起止时间
     * @param vo 循环的变量
     * @return 盘点结果
     */
    private GenerateTakeStockVo getTakeStockList(GenerateTakeStockDto dto, GenerateTakeStockVo vo) {

        // 时间段的开始日期
        String startDateStr = dto.getStartDate();
        // 时间段的结束日期
        String endDateStr = dto.getEndDate();

        // 获取上个月的最后一天
        String endDateForLastMonth = getLastMonthEndDate(endDateStr);

        // 获取结束日期对应的盘点数据
        Map<String, List<DrugTakeStockEntity>> takeStockMap = vo.getTakeStockMap();
        // The lookup key is this period's end date. For the first call it finds the seed rows; for
        // each later call it finds the rows the previous call stored under its previous month end.
        List<DrugTakeStockEntity> takeStockList = takeStockMap.getOrDefault(endDateStr, Collections.emptyList());
        if (takeStockList.isEmpty()) {
            // Setting the flag to false on the shared vo and returning it tells the caller to
            // stop. The same early exit is used below when no third codes or no movements are
            // found.
            vo.setFlag(false);
            return vo;
        }

        // 获取盘点表里的第三方编码
        List<String> thirdCodes = takeStockList.stream()
                .map(DrugTakeStockEntity::getThirdCode)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

        if (thirdCodes.isEmpty()) {
            vo.setFlag(false);
            return vo;
        }

        // 查询销售表中该时间段的销售数据
        List<DrugSaleInfoEntity> drugSaleList = this.drugSaleInfoMapper.selectListByThirdCodes(thirdCodes, startDateStr, endDateStr);

        // 查询进销存出入表中该时间段的进出数据
        List<DrugFlowDirectionEntity> flowDirectionList = this.drugFlowDirectionMapper.selectListByThirdCodes(thirdCodes, startDateStr, endDateStr);

        // A code with flow rows but no sales, or sales but no flow rows, still proceeds, and the
        // missing side counts as zero. Collectors.toMap below throws IllegalStateException on a
        // repeated third code, so each mapper result must hold at most one row per code; null
        // counts are read as zero.
        if (drugSaleList.isEmpty() && flowDirectionList.isEmpty()) {
            vo.setFlag(false);
            return vo;
        }

        // 将药品销售表中的数据转换成map集合
        Map<String, Integer> drugSaleMap = drugSaleList.stream()
                .filter(e -> StrUtil.isNotEmpty(e.getThirdCode()))
                .collect(Collectors.toMap(
                        DrugSaleInfoEntity::getThirdCode,
                        e -> Optional.ofNullable(e.getOutNum()).orElse(0))
                );
        // 将药品出入表中的数据转换成map集合
        Map<String, Integer> flowDirectionMap = flowDirectionList.stream()
                .filter(e -> StrUtil.isNotEmpty(e.getThirdCode()))
                .collect(Collectors.toMap(
                        DrugFlowDirectionEntity::getThirdCode,
                        e -> Optional.ofNullable(e.getInOutNum()).orElse(0))
                );

        // 上个月盘点结果正常的数据
        List<DrugTakeStockEntity> lastMonthTakeStockList = new ArrayList<>();

        // 上个月盘点异常的数据
        List<DrugTakeStockEntity> errorTakeStockList = vo.getErrorDrugTakeList();

        // 循环计算每个药品计算出上个月的账面数量，计算出账面总金额，然后更新到上个月的盘点信息
        takeStockList.forEach(takeStock -> {
            // stockNum and realStockNum are unboxed and retailPrice is multiplied below, so every
            // seed or derived row needs all three non-null.
            Integer stockNum = takeStock.getStockNum(); // 账面数量
            Integer realStockNum = takeStock.getRealStockNum(); // 实盘数量
            String thirdCode = takeStock.getThirdCode(); // 第三方编码
            BigDecimal retailPrice = takeStock.getRetailPrice(); // 零售价

            // 计算上个月的账面数量
            // 出入数量
            Integer flowDirectionNum = flowDirectionMap.getOrDefault(thirdCode, 0);
            // 销售数量
            Integer saleNum = drugSaleMap.getOrDefault(thirdCode, 0);

            // 账面数量计算公式：本期账面数量 - (本期出入数量 - 本期销售数量)
            Integer lastMonthStockNum = stockNum - (flowDirectionNum - saleNum);
            // 实盘数量计算公式：本期实盘数量 - (本期出入数量 - 本期销售数量)
            Integer lastMonthRealStockNum = realStockNum - (flowDirectionNum - saleNum);

            // 根据上个月的账面数量、实盘数量，计算账面总金额、实盘总金额
            DrugTakeStockEntity lastMonthTakeStock = new DrugTakeStockEntity();
            // Fields not set below keep whatever BeanUtil.copy transferred from the current row.
            BeanUtil.copy(takeStock, lastMonthTakeStock);
            LocalDate checkDate = LocalDate.parse(endDateForLastMonth);
            // The check date becomes midnight of the previous month end in the server's default
            // time zone, for example 2024-02-29 00:00 for the March 2024 period.
            lastMonthTakeStock.setCheckDate(Date.from(checkDate.atStartOfDay(ZoneId.systemDefault()).toInstant()));
            // Worked example: stockNum 100, realStockNum 95, flow 30 and sales 10 give a book
            // quantity of 100 - (30 - 10) = 80 and a real quantity of 75. The discrepancy is then
            // 75 - 80 = -5, and the book amount is retailPrice × 80.
            lastMonthTakeStock.setStockNum(lastMonthStockNum);
            BigDecimal lastTotalAmount = retailPrice.multiply(BigDecimal.valueOf(lastMonthStockNum));
            lastMonthTakeStock.setTotalAmount(lastTotalAmount);
            lastMonthTakeStock.setRealStockNum(lastMonthRealStockNum);
            BigDecimal lastRealTotalAmount = retailPrice.multiply(BigDecimal.valueOf(lastMonthRealStockNum));
            lastMonthTakeStock.setRealTotalAmount(lastRealTotalAmount);
            // 盘盈盘亏 = 实盘数量 - 账面数量
            Integer discrepancy = lastMonthRealStockNum - lastMonthStockNum;
            lastMonthTakeStock.setDiscrepancy(discrepancy); // 盘盈盘亏

            // Clearing the id marks the row as derived: generateTakeStockList keeps only null-id
            // rows from the map for insertion.
            lastMonthTakeStock.setId(null);

            // Only rows whose two quantities both stay non-negative go into the list that the
            // next, older period starts from. A row with a negative result is set aside as
            // abnormal and is not rolled back any further.
            if (lastMonthStockNum >= 0 && lastMonthRealStockNum >= 0) {
                lastMonthTakeStock.setRemark(endDateForLastMonth);
                lastMonthTakeStockList.add(lastMonthTakeStock);
            } else {
                lastMonthTakeStock.setRemark("数据异常！");
                // The error list belongs to the vo, so abnormal rows accumulate across every
                // period of one run.
                errorTakeStockList.add(lastMonthTakeStock);
            }

        });

        // 生成成功
        takeStockMap.put(endDateForLastMonth, lastMonthTakeStockList);
        // The next loop iteration reads this key, because its period's end date equals this
        // period's previous month end (2024-03-31 leads to 2024-02-29). The newest-first order of
        // the period list keeps the two aligned.
        vo.setTakeStockMap(takeStockMap);
        vo.setErrorDrugTakeList(errorTakeStockList);

        return vo;
    }

    /**
     * 根据起始时间生成起止时间列表
     *
     * @param startDateStr 起始时间
     * @param endDateStr   结束时间
     * @return 起止时间列表
     */
    private List<GenerateTakeStockDto> generateDateDtoList(String startDateStr, String endDateStr) {
        // 定义日期格式
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");

        // 将字符串转换为LocalDate对象
        LocalDate startDateLocal = LocalDate.parse(startDateStr, dateTimeFormatter);
        // Both strings must match yyyy-MM-dd, or parsing throws DateTimeParseException.
        LocalDate endDateLocal = LocalDate.parse(endDateStr, dateTimeFormatter);

        // 初始化结果列表
        List<GenerateTakeStockDto> dateDtoList = new ArrayList<>();

        // 获取起始日期所在月的第一天
        LocalDate currentStart = startDateLocal.withDayOfMonth(1);
        // 获取起始日期所在月的最后一天
        LocalDate currentEnd = currentStart.with(TemporalAdjusters.lastDayOfMonth());

        // 如果起始日期不早于所在月的最后一天，则结束日期为起始日期
        if (!startDateLocal.isBefore(currentEnd)) {
            currentEnd = startDateLocal;
        }

        // 添加第一个DTO
        GenerateTakeStockDto dto = new GenerateTakeStockDto();
        // The first period always begins on the first of the start month, not on the start date
        // itself; for start 2024-01-15 it begins on 2024-01-01.
        dto.setStartDate(currentStart.toString());
        // The end is capped at the requested end date. A range that lies inside one month yields
        // only this period.
        dto.setEndDate(currentEnd.isAfter(endDateLocal) ? endDateLocal.toString() : currentEnd.toString());
        dateDtoList.add(dto);

        // 移动到下一个月
        currentStart = currentStart.plusMonths(1).withDayOfMonth(1);
        currentEnd = currentStart.with(TemporalAdjusters.lastDayOfMonth());

        // 生成后续月度的DTO
        while (!currentStart.isAfter(endDateLocal)) {
            // Each further month is added while its first day is not after the end date, so
            // 2024-01-15 to 2024-03-10 yields January, February and March.
            dto = new GenerateTakeStockDto();
            dto.setStartDate(currentStart.toString());
            dto.setEndDate(currentEnd.isAfter(endDateLocal) ? endDateLocal.toString() : currentEnd.toString());
            dateDtoList.add(dto);

            // 移动到下一个月
            currentStart = currentStart.plusMonths(1).withDayOfMonth(1);
            currentEnd = currentStart.with(TemporalAdjusters.lastDayOfMonth());
        }

        if (!dateDtoList.isEmpty()) {
            // 检查最后一个DTO的结束日期是否应为所在月的最后一天
            GenerateTakeStockDto lastDateDto = dateDtoList.get(dateDtoList.size() - 1);
            LocalDate lastEndDateLocal = LocalDate.parse(lastDateDto.getEndDate(), dateTimeFormatter);
            LocalDate realLastEndDateLocal = lastEndDateLocal.with(TemporalAdjusters.lastDayOfMonth());
            // Stretching the last period to its month end makes the newest period a whole month;
            // for example, 2024-03-01 to 2024-03-10 becomes 2024-03-01 to 2024-03-31.
            if (lastEndDateLocal.isBefore(realLastEndDateLocal)) {
                lastDateDto.setEndDate(realLastEndDateLocal.toString());
            }
        }

        // 使用 Comparator 对 dateDtoList 根据 startDate 进行倒序排序
        dateDtoList.sort(Comparator.comparing(GenerateTakeStockDto::getStartDate).reversed());

        // 返回结果列表
        return dateDtoList;
    }

    /**
     * 获取指定日期的上个月最后一天
     * @param date 给定的日期
     * @return 上个月最后一天
     */
    private String getLastMonthEndDate(String date) {
        // 定义日期格式
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        // 将字符串日期转换为LocalDate对象
        LocalDate localDate = LocalDate.parse(date, formatter);
        // 获取上个月的最后一天
        LocalDate lastDayOfLastMonth = localDate.minusMonths(1).with(TemporalAdjusters.lastDayOfMonth());
        // 将LocalDate对象转换回字符串格式
        return lastDayOfLastMonth.format(formatter);
    }
}
