/*
 * Dictionary service contract covering two levels, dictionaries and their values. Each level has a
 * combined save-or-update that takes the query dto, separate save and update methods with
 * dedicated dtos, and a paged select. It does not extend IService, so no generic CRUD is
 * inherited.
 */
package com.eltavel.sys.web.service;

import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.eltavel.sys.api.dto.dict.SysDictDTO;
import com.eltavel.sys.api.dto.dict.SysDictSaveDTO;
import com.eltavel.sys.api.dto.dict.SysDictUpdateDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueSaveDTO;
import com.eltavel.sys.api.dto.dict.SysDictValueUpdateDTO;
import com.eltavel.sys.api.vo.dict.SysDictValueVo;
import com.eltavel.sys.api.vo.dict.SysDictVo;

public interface SysDictService {
    void sysDictSaveOrUpdate(SysDictDTO dto);
    void sysDictSave(SysDictSaveDTO dto);
    void sysDictUpdate(SysDictUpdateDTO dto);
    Page<SysDictVo> sysDictSelect(SysDictDTO dto);
    void sysDictValueSaveOrUpdate(SysDictValueDTO dto);
    void sysDictValueSave(SysDictValueSaveDTO dto);
    void sysDictValueUpdate(SysDictValueUpdateDTO dto);
    Page<SysDictValueVo> sysDictValueSelect(SysDictValueDTO dto);
    /**
     * Deletes dictionaries by an id array; values are deleted by the next method.
     */
    void sysDictDeleteByIds(Integer[] ids);
    void sysDictDeleteValueByIds(Integer[] ids);
    /**
     * Moving a value reuses the value update dto, so the move details travel in the same fields as
     * an update.
     */
    void sysDictValueMove(SysDictValueUpdateDTO dto);
}
