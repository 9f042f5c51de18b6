/*
 * Serves the consumable-stock screens: paged stock lists, create and update of stock rows, in/out
 * and batch detail pages, and an Excel export. Each method is a thin pass-through to a MyBatis
 * mapper, with little work done here. Writes hand the affected row count to ExceptionUtils with an
 * error code from SysMaterialInventoryEnum. The batch-detail page and the private helper turn
 * expiry dates into a signed day count. The export first resolves unit codes to labels through the
 * dictionary table.
 */
package com.eltavel.sys.web.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.drug.drugPharmacy.SysDrugPharmacyDto;
import com.eltavel.sys.api.dto.material.inventory.SysMaterialInventoryDto;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleDto;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleExcel;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleSaveDto;
import com.eltavel.sys.api.dto.material.inventorySimple.SysMaterialInventorySimpleUpdateDto;
import com.eltavel.sys.api.enums.SysMaterialInventoryEnum;
import com.eltavel.sys.api.model.dict.SysDictValueEntity;
import com.eltavel.sys.api.model.material.SysMaterialInventorySimpleEntity;
import com.eltavel.sys.api.util.BeanUtil;
import com.eltavel.sys.api.util.DateUtils;
import com.eltavel.sys.api.util.EasyExcelUtil;
import com.eltavel.sys.api.util.ExceptionUtils;
import com.eltavel.sys.api.vo.material.SysMaterialInventorySimpleVo;
import com.eltavel.sys.api.vo.material.SysMaterialInventoryVo;
import com.eltavel.sys.data.repository.SysDictValueMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryInPrescriptionMapper;
import com.eltavel.sys.data.repository.SysMaterialInventoryMapper;
import com.eltavel.sys.data.repository.SysMaterialInventorySimpleMapper;
import com.eltavel.sys.web.service.SysMaterialInventorySimpleService;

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
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * 耗材库存明细 服务实现类
 * </p>
 *
 */
@Service
public class SysMaterialInventorySimpleServiceImpl  implements SysMaterialInventorySimpleService {
    private static final Logger log = LoggerFactory.getLogger(SysMaterialInventorySimpleServiceImpl.class);

    /**
     * 耗材简单库存
     */
    @Resource
    private SysMaterialInventorySimpleMapper sysMaterialInventorySimpleMapper;

    /**
     * 耗材出入库
     */
    @Resource
    private SysMaterialInventoryMapper sysMaterialInventoryMapper;

    /**
     * 处方耗材关系
     */
    @Resource
    private SysMaterialInventoryInPrescriptionMapper sysMaterialInventoryInPrescriptionMapper;

    /**
     * Used only by the export, to read the "usage_unit" dictionary that maps stored unit codes to
     * display labels.
     */
    @Autowired
    private SysDictValueMapper sysDictValueMapper;

    @Override
    public IPage<SysMaterialInventorySimpleVo> sysMaterialInventorySimpleSelect(Page page, SysMaterialInventorySimpleDto dto) {
        // Filtering, joins and paging all happen in the mapper query; the result is returned
        // unchanged.
        IPage<SysMaterialInventorySimpleVo> list = sysMaterialInventorySimpleMapper.sysMaterialInventorySimpleSelect(page, dto);
        return list;
    }

    @Override
    public void sysMaterialInventorySimpleSave(SysMaterialInventorySimpleSaveDto dto) {
        // Field values are copied from the DTO by property name, so a DTO property with no
        // matching entity property is dropped.
        SysMaterialInventorySimpleEntity entity = BeanUtil.copy(dto, SysMaterialInventorySimpleEntity.class);
        int rows= sysMaterialInventorySimpleMapper.insert(entity);
        // The inserted row count goes to ExceptionUtils with the simple-insert error code and
        // name, so any check on a count of zero is made there.
        ExceptionUtils.createException(log,rows,SysMaterialInventoryEnum.SYS_MATERIAL_SIMPLE_INSERT_ERROR.getCode(),SysMaterialInventoryEnum.SYS_MATERIAL_SIMPLE_INSERT_ERROR.getName());
    }

    @Override
    public void sysMaterialInventorySimpleUpdate(SysMaterialInventorySimpleUpdateDto dto) {
        SysMaterialInventorySimpleEntity entity = BeanUtil.copy(dto, SysMaterialInventorySimpleEntity.class);
        // Matches on both id and tenant id, so a row belonging to another tenant is not touched
        // and the count stays 0.
        int rows=sysMaterialInventorySimpleMapper.update(entity, Wrappers.<SysMaterialInventorySimpleEntity>lambdaUpdate()
                .eq(SysMaterialInventorySimpleEntity::getId, entity.getId())
                .eq(SysMaterialInventorySimpleEntity::getTenantId,entity.getTenantId()));
        ExceptionUtils.createException(log,rows,SysMaterialInventoryEnum.SYS_MATERIAL_SIMPLE_UPDATE_ERROR.getCode(),SysMaterialInventoryEnum.SYS_MATERIAL_SIMPLE_UPDATE_ERROR.getName());

    }

    @Override
    public void sysMaterialInventorySimpleUpdateEntity(SysMaterialInventorySimpleEntity entity) {
        // Same id-plus-tenant update as the DTO variant, but it takes an already built entity and
        // skips the bean copy.
        int rows=sysMaterialInventorySimpleMapper.update(entity, Wrappers.<SysMaterialInventorySimpleEntity>lambdaUpdate()
                .eq(SysMaterialInventorySimpleEntity::getId, entity.getId())
                .eq(SysMaterialInventorySimpleEntity::getTenantId,entity.getTenantId()));
        ExceptionUtils.createException(log,rows,SysMaterialInventoryEnum.SYS_MATERIAL_SIMPLE_UPDATE_ERROR.getCode(),SysMaterialInventoryEnum.SYS_MATERIAL_SIMPLE_UPDATE_ERROR.getName());

    }

    @Override
    public IPage<SysMaterialInventoryVo> sysMaterialInventoryInOutDetail(Page page, SysMaterialInventoryDto dto) {
        // Reads from the in/out movement table rather than the simple-stock table.
        IPage<SysMaterialInventoryVo> list = sysMaterialInventoryMapper.sysMaterialInventorySelectNormal(page, dto);

        return list;
    }

    @Override
    public IPage<SysMaterialInventoryVo> sysMaterialInventoryBatchDetail(Page page, SysDrugPharmacyDto dto) {
        IPage<SysMaterialInventoryVo> list = sysMaterialInventorySimpleMapper.sysMaterialInventoryBatchDetail(page, dto);
        if(!CollectionUtils.isEmpty(list.getRecords())){
            for (SysMaterialInventoryVo record : list.getRecords()) {
                // The sign of compareResult picks the branch: before now means expired, after now
                // means still valid, and an expiry equal to now leaves the warning unset.
                int compareResult = DateUtils.dateCompare(record.getEffectiveTime(), new Date());
                // The same day count serves both branches; only its sign is flipped for expired
                // rows. Math.toIntExact throws ArithmeticException if the count is outside int
                // range.
                Long days = DateUtils.computedDiffDays(record.getEffectiveTime(), new Date());
                if(compareResult < 0){
                    // 有效期小于当前时间 已过期
                    record.setEffectiveTimeWarning(Math.toIntExact(-days));
                }else if(compareResult > 0){
                    // Rows that are not yet expired store the day count as is.
                    record.setEffectiveTimeWarning(Math.toIntExact(days));
                }
            }
        }
        return list;
    }

    @Override
    public void sysMaterialInventoryExport(HttpServletResponse response,Page page, SysMaterialInventorySimpleDto dto) {
        // The whole usage_unit dictionary is loaded once per export, not once per record.
        List<SysDictValueEntity> usageUnitList = sysDictValueMapper.selectList(Wrappers.<SysDictValueEntity>lambdaQuery()
                .eq(SysDictValueEntity::getType, "usage_unit"));
        // Grouped by code, so a code that appears more than once maps to a list; the loop below
        // takes the first label.
        Map<String, List<SysDictValueEntity>> usageUnitMap = usageUnitList.stream().collect(Collectors.groupingBy(SysDictValueEntity::getValue));

        // Runs the same paged query as the list screen, so only the requested page is exported,
        // not every matching row.
        IPage<SysMaterialInventorySimpleVo> list = sysMaterialInventorySimpleMapper.sysMaterialInventorySimpleSelect(page, dto);
        for (SysMaterialInventorySimpleVo record : list.getRecords()) {
            List<SysDictValueEntity> valueList = usageUnitMap.get(record.getUnit());
            // A unit code with no dictionary entry keeps its raw code in the sheet.
            if(CollectionUtils.isEmpty(valueList)){
                continue;
            }
            record.setUnit(valueList.get(0).getLabel());
        }
        // Rows are copied by property name into the Excel row type, whose annotations decide the
        // columns.
        List<SysMaterialInventorySimpleExcel> excels = BeanUtil.copyList(list.getRecords(), SysMaterialInventorySimpleExcel.class);
        String excelName = "材料库存明细";
        String sheetName = "材料库存明细";
        try {
            EasyExcelUtil.exportExcel(response, excelName, sheetName, excels, new SysMaterialInventorySimpleExcel());
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while writing the workbook is printed and then passed to ExceptionUtils
            // as a message with the TRUE flag.
            ExceptionUtils.createException(log, Boolean.TRUE, e.getMessage());
        }
    }

    /**
     * 设置有效期预警
     * @param timeList 有效期集合
     * @param record 需要设置预警的记录
     */
    private void setEffectiveTimeWarning(List<Date> timeList, SysMaterialInventorySimpleVo record){
        // An empty or null list leaves both the warning and the effective time unchanged.
        if(!CollectionUtils.isEmpty(timeList)){
            // Sorting ascending and keeping one item picks the earliest date. Of two batch dates,
            // the earlier one drives the warning.
            List<Date> timeD = timeList.stream().sorted().limit(1).collect(Collectors.toList());
            int compareResult = DateUtils.dateCompare(timeD.get(0), new Date());
            // Arguments are ordered (now, date) here, the reverse of the batch-detail method. The
            // two branches below only negate this result.
            Long days = DateUtils.computedDiffDays(new Date(), timeD.get(0));
            if(compareResult < 0){
                // 有效期小于当前时间 已过期
                record.setEffectiveTimeWarning(Math.toIntExact(-days));
            }else if(compareResult > 0){
                record.setEffectiveTimeWarning(Math.toIntExact(days));
            }
            // The record's shown effective time becomes the earliest date from the list.
            record.setEffectiveTime(timeD.get(0));
        }
    }

}
