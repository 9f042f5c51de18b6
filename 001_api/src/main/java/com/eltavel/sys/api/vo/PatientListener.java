/*
 * Checks and normalizes each row that EasyExcel reads into a PatientImportVo. For every declared
 * field, a non-empty sex value is turned into its code, and an empty field with a required caption
 * is reported through ExceptionUtils. The reader calls invoke once per row and doAfterAllAnalysed
 * once at the end, where it only logs.
 */
package com.eltavel.sys.api.vo;

import com.alibaba.excel.annotation.ExcelProperty;
import com.alibaba.excel.context.AnalysisContext;
import com.alibaba.excel.read.listener.ReadListener;
import com.eltavel.sys.api.util.ExceptionUtils;

import java.lang.reflect.Field;
import java.util.Arrays;

import lombok.SneakyThrows;
import lombok.extern.slf4j.Slf4j;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.ObjectUtils;

@Slf4j
public class PatientListener implements ReadListener<PatientImportVo> {

    private static Logger logger = LoggerFactory.getLogger(PatientListener.class);
    private final String[] requiredFields = new String[]{"姓名","手机号","证件号","性别","年龄"};

    @SneakyThrows
    @Override
    public void invoke(PatientImportVo vo, AnalysisContext analysisContext) {
        logger.info("drugVo 读取Excel每一行数据     \n" + vo);

        //key-value处理问题
        Field[] fields = vo.getClass().getDeclaredFields();
        // Reads fields by reflection, so any field added to PatientImportVo gets these rules;
        // SneakyThrows lets the checked IllegalAccessException from get or set escape invoke.
        for(Field field : fields) {
            String name =  field.getName();
            field.setAccessible(true);
            Object value = field.get(vo);
            //判断非空
            if(!ObjectUtils.isEmpty(value)){
                //特殊处理
                if (name.equals("sex")) {
                    // Display text becomes a code: "男" is stored as "1" and "女" as "2"; other text
                    // such as "1-男" is handled by the hyphen rule below.
                    switch ((value+"")) {
                    case "男":
                        field.set(vo,"1");
                        break;
                    case "女":
                        field.set(vo,"2");
                        break;
                    default:
                        break;
                    }
                }

                /**
                 * 规则：下拉框（性别）约定的格式key-value ,按照‘-’切分 ，取‘-’前面的值==key，存入 vo
                 */
                int flag= value.toString().indexOf("-");
                logger.info("处理下拉框 key-value问题==="+flag);
                // value still holds the text read before the switch, so a mapped "男" has no hyphen
                // and skips the split.
                if(-1==flag || !name.equals("sex")) continue;
                // Keeps the text before the first hyphen, so "1-男" is stored as "1"; free-text
                // columns such as name, phone or birthday keep their hyphens.
                String key = value.toString().substring(0, flag);;
                field.set(vo, key);
            }else {
                //是否必填项
                ExcelProperty property = field.getAnnotation(ExcelProperty.class);
                // Uses the first header caption from ExcelProperty, or the field name if there is
                // none; an empty "手机号" column reports "手机号不能为空!".
                String caption = property == null ? name : property.value()[0];
                boolean isStartWith =   Arrays.stream(requiredFields).anyMatch( caption::equals);
                if (isStartWith){
                    ExceptionUtils.createException(logger,true,caption +"不能为空!");
                }
            }
        }

    }

    @Override
    public void doAfterAllAnalysed(AnalysisContext analysisContext) {
        logger.info("所有数据解析完成");
    }
}
