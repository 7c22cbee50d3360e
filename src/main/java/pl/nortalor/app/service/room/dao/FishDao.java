/*
 * Declares lookup by id, full listing and bulk removal of Fish records on top of BaseDao, each
 * taking a Continuation as compiled Kotlin suspend functions do.
 */
package pl.nortalor.app.service.room.dao;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import pl.nortalor.app.service.room.entity.Fish;

public abstract class FishDao extends BaseDao<Fish> {
    public abstract Object getById(int id, Continuation<? super Fish> continuation);

    public abstract Object getAll(Continuation<? super List<Fish>> continuation);

    public abstract Object removeAll(Continuation<? super Unit> continuation);
}
