package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.netHospital.GytUserAddressEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for patient addresses; the custom statements bind their argument as "entity", so
 * mapped SQL must refer to fields as entity.x. Generic BaseMapper methods remain available beside
 * them, and write methods return the affected row count.
 */
public interface GytUserAddressMapper extends BaseMapper<GytUserAddressEntity> {

    /**
     * 查询患者地址列表
     *
     * @param userAddressEntity 实体类
     * @return List<GytUserAddressEntity> 地址列表
     */
    List<GytUserAddressEntity> queryAddressList(@Param("entity") GytUserAddressEntity userAddressEntity);

    /**
     * 新增患者地址信息
     *
     * @param userAddressEntity 实体类
     */
    int addAddress(@Param("entity") GytUserAddressEntity userAddressEntity);

    /**
     * 更新患者地址信息
     *
     * @param userAddressEntity 实体类
     */
    int updateAddress(@Param("entity") GytUserAddressEntity userAddressEntity);

    /**
     * 删除患者地址信息
     *
     * @param userAddressEntity 实体类
     */
    int deleteAddress(@Param("entity") GytUserAddressEntity userAddressEntity);



}
