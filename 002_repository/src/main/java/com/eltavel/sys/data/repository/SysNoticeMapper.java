/*
 * Notices: save, update and delete by entity, a filtered list, and a lookup of a single notice.
 */
package com.eltavel.sys.data.repository;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.eltavel.sys.api.dto.notice.SysNoticeDto;
import com.eltavel.sys.api.model.SysNoticeEntity;
import com.eltavel.sys.api.vo.SysNoticeVo;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 管理后台 - 通知公示 Mapper
 *
 */
public interface SysNoticeMapper extends BaseMapper<SysNoticeEntity> {

    int sysNoticeSave(SysNoticeEntity sysNoticeDo);

    /**
     * The dto is bound as dto, so its fields are written with that prefix here.
     */
    List<SysNoticeVo> sysNoticeSelect(@Param("dto") SysNoticeDto dto);

    int sysNoticeUpdate(SysNoticeEntity sysNoticeDo);

    int sysNoticeDelete(SysNoticeEntity sysNoticeDo);

    /**
     * Same dto type as the list query but unannotated, so this statement reads fields by bare
     * name; MyBatis throws if more than one row comes back.
     */
    SysNoticeVo sysNoticeSelectLast(SysNoticeDto dto);
}
