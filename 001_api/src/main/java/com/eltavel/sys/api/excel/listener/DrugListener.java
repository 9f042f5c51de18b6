/*
 * Reads drug rows from a spreadsheet through EasyExcel. For each parsed DrugVo, invoke trims
 * dropdown columns by reflection and assigns a fresh six-character id, while doAfterAllAnalysed
 * only logs that the sheet is done. The listener keeps no rows or other state between calls, so
 * storing the cleaned objects is left to whoever holds them.
 */
package com.eltavel.sys.api.excel.listener;

import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.read.listener.ReadListener;
import com.eltavel.sys.api.util.UUIDUtils;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Slf4j
public class DrugListener implements ReadListener<DrugVo> {
    private static Logger logger = LoggerFactory.getLogger(DrugListener.class);

    /** The columns filled from dictionary dropdowns, whose entries read "key-value". */
    private static final List<String> DROPDOWN_FIELDS = Arrays.asList("drugsType", "level", "feeCategory", "dosageForm",
            "drugProperties", "usages", "defaultUsageUnit", "packSmallUnits", "packLargeUnits");

    @SneakyThrows
    @Override
    public void invoke(DrugVo drugVo, AnalysisContext analysisContext) {
        logger.info("drugVo 读取Excel每一行数据     \n" + drugVo);
        // getDeclaredFields returns only the fields declared on DrugVo itself, so dropdown fields
        // inherited from a superclass are not trimmed.
        Field[] declaredFields = drugVo.getClass().getDeclaredFields();
        // A dropdown value containing "-" is cut to the part before it, so "A-B" becomes "A";
        // free-text columns such as the name or specification keep their hyphens.
        for (Field field : declaredFields) {
            field.setAccessible(true);
            Object o = field.get(drugVo);
            // Null and empty-string values are skipped, and only the nine listed field names are
            // cut.
            if (!StrUtil.isEmptyIfStr(o) && DROPDOWN_FIELDS.contains(field.getName())) {
                int indexState = o.toString().indexOf("-");
                logger.info("处理下拉框 key-value问题===" + indexState);
                if (-1 != indexState) {
                    String typeName = o.toString().substring(0, indexState);
                    field.set(drugVo, typeName);
                }
            }
        }
        //生成6位有效id随机数
        String guiID = UUIDUtils.getAllLetterRandom(6);
        // The id is set after the loop, so it replaces any id value the row was read with.
        drugVo.setId(guiID);
    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        logger.info("所有数据解析完成");
    }
}
