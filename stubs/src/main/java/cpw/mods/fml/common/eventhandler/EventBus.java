// Stand-in for FML's EventBus: keeps the objects registered to listen; each posted event goes to
// their @SubscribeEvent methods that take its type.
package cpw.mods.fml.common.eventhandler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
	public final List<Object> listeners = new ArrayList<Object>();

	public void register(Object target) {
		if (!listeners.contains(target))
			listeners.add(target);
	}

	/** Returns true when a handler canceled the event. */
	public boolean post(Event event) {
		// There are no priorities here, whereas FML orders handlers by EventPriority.
		for (Object l : listeners)
			for (Method m : l.getClass().getMethods())
				if (m.isAnnotationPresent(SubscribeEvent.class) && m.getParameterTypes().length == 1
						&& m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(l, event);
					} catch (Exception e) {
						throw new RuntimeException(e);
					}
				}
		return event.isCanceled();
	}
}
