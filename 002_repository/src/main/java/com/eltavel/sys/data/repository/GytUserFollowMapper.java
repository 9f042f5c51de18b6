package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.model.netHospital.GytUserFollowEntity;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * MyBatis mapper for follow records; each custom statement binds its argument under the name
 * "entity", and add and cancel return the affected row count.
 */
public interface GytUserFollowMapper extends BaseMapper<GytUserFollowEntity> {

    /**
     * 添加关注记录
     * @param gytUserFollowEntity 实体类
     * @return 影响行数
     */
    int addFollow(@Param("entity")GytUserFollowEntity gytUserFollowEntity);

    /**
     * 取消关注
     * @param gytUserFollowEntity 实体类
     * @return 影响行数
     */
    int cancelFollow(@Param("entity")GytUserFollowEntity gytUserFollowEntity);

    /**
     * 查询列表记录
     * @param gytUserFollowEntity 实体类
     * @return 列表
     */
    List<GytUserFollowEntity> selectFollowList(@Param("entity")GytUserFollowEntity gytUserFollowEntity);
}
