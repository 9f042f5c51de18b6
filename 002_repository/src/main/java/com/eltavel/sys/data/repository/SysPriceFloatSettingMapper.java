/*
 * Mapper for price-float setting headers, adding a bulk delete by ids and a paged list query to
 * the CRUD that BaseMapper provides.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.priceFloatSetting.SysPriceFloatSettingDto;
import com.eltavel.sys.api.model.priceFloatSetting.SysPriceFloatSettingEntity;
import com.eltavel.sys.api.vo.priceFloatSetting.SysPriceFloatSettingVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysPriceFloatSettingMapper extends BaseMapper<SysPriceFloatSettingEntity> {

    int deleteByIds(Integer[] ids);

    /**
     * Paging is passed in page, but the rows come back as a plain list, so paging totals are not
     * part of the return value.
     */
    List<SysPriceFloatSettingVo> selectPageList(@Param("page") Page page, @Param("dto") SysPriceFloatSettingDto priceFloatSettingEntity);

}
