/*
 * Price float settings on MyBatis-Plus IService. Insert, update and paged select are all driven by
 * SysPriceFloatSettingDto, and delete works in bulk by Integer ids.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.IService;
import com.eltavel.sys.api.dto.priceFloatSetting.SysPriceFloatSettingDto;
import com.eltavel.sys.api.model.priceFloatSetting.SysPriceFloatSettingEntity;
import com.eltavel.sys.api.vo.priceFloatSetting.SysPriceFloatSettingVo;

public interface SysPriceFloatSettingService extends IService<SysPriceFloatSettingEntity> {

    void insert(SysPriceFloatSettingDto sysPriceFloatSettingDto);

    void update(SysPriceFloatSettingDto sysPriceFloatSettingDto);

    void deleteList(Integer[] ids);

    /**
     * Page settings can only come from the DTO, since no Page argument is passed.
     */
    Page<SysPriceFloatSettingVo> selectPageList(SysPriceFloatSettingDto sysPriceFloatSettingDto);
}
