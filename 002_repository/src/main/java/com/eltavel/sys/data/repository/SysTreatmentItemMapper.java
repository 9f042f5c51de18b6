package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.treatmentItem.CheckSameFlagDto;
import com.eltavel.sys.api.dto.treatmentItem.OutTreatmentItemDto;
import com.eltavel.sys.api.dto.treatmentItem.SysTreatmentItemDto;
import com.eltavel.sys.api.model.treatmentItem.SysTreatmentItemEntity;
import com.eltavel.sys.api.vo.treatmentItem.CheckSameDetailVo;
import com.eltavel.sys.api.vo.treatmentItem.ExportTreatmentItem;
import com.eltavel.sys.api.vo.treatmentItem.OutTreatmentItemVo;
import com.eltavel.sys.api.vo.treatmentItem.SysTreatmentItemVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 功能描述：sys_treatment_item mapper
 */
public interface SysTreatmentItemMapper extends BaseMapper<SysTreatmentItemEntity> {
    /**
     * 功能描述：根据条件查询诊疗项目列表
     */
    List<OutTreatmentItemVo> selectOutTreatmentItemList(@Param("dto") OutTreatmentItemDto dto);


    /**
     * 查重相同检验代码
     * @param dto
     * @return
     */
    List<CheckSameDetailVo> checkSameFlag(@Param("dto") CheckSameFlagDto dto);

    /**
     * 导出查询
     * @param tenantId
     * @return
     */
    List<ExportTreatmentItem> selectExportList(@Param("dto") SysTreatmentItemDto dto);

    //根据ID批量删除
    int deleteListByIds(Integer[] ids);

    //诊疗 分页查询
    List<SysTreatmentItemVo> selectPageList(@Param("page")Page page,@Param("dto")SysTreatmentItemDto dto, @Param("filtrationFlag")Integer filtrationFlag);

    //根据id批量查询
    List<SysTreatmentItemVo> selectListByIds(Integer[] ids);

    //根据诊疗类型查询
    List<SysTreatmentItemVo> selectListByTypes(@Param("dto")SysTreatmentItemDto dto);
}
