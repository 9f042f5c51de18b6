package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.chargeCategory.SysChargeCategoryDto;
import com.eltavel.sys.api.model.chargeCategory.SysChargeCategoryEntity;
import com.eltavel.sys.api.vo.chargeCategory.SysChargeCategoryVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 收费分类
 */
public interface SysChargeCategoryMapper extends BaseMapper<SysChargeCategoryEntity> {


    /**
     * 分页查询
     *
     * @param page 分页信息
     * @param dto  查询信息
     * @return 收费类型分页列表
     */
    List<SysChargeCategoryVo> selectListPage(@Param("page") Page page,
                                             @Param("dto") SysChargeCategoryDto dto);

    /**
     * 根据id列表批量删除
     *
     * @param ids id列表
     * @return 影响行数
     */
    int deleteListByIds(Integer[] ids);

    /**
     * 根据条件查询
     * @param dto
     * @return
     */
    List<SysChargeCategoryVo> selectListByDto(@Param("dto") SysChargeCategoryDto dto);
}
