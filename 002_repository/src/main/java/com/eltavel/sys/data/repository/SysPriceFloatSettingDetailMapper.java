/*
 * Detail rows of a price-float setting, addressed by the parent setting id: delete for one parent,
 * and delete or list for many parents.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.priceFloatSetting.SysPriceFloatSettingDetailEntity;
import com.eltavel.sys.api.vo.priceFloatSetting.SysPriceFloatSettingDetailVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface SysPriceFloatSettingDetailMapper extends BaseMapper<SysPriceFloatSettingDetailEntity> {

    int deleteByPriceFloatSettingId(@Param("priceFloatSettingId") Integer priceFloatSettingId);

    int deleteByPriceFloatSettingIds(Integer[] priceFloatSettingIds);

    List<SysPriceFloatSettingDetailVo> selectListByPriceFloatSettingIds(Integer[] priceFloatSettingIds);


}
