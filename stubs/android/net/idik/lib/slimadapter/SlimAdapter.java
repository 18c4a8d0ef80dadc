// Stand-in for net.idik SlimAdapter (not served): a RecyclerView adapter whose rows are chosen by the
// class of each data item. register(layout, injector) ties a data class (the injector's type argument)
// to a row layout; each row is inflated from that layout and filled by that injector.
package net.idik.lib.slimadapter;

import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.idik.lib.slimadapter.viewinjector.IViewInjector;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SlimAdapter extends RecyclerView.Adapter<SlimAdapter.SlimViewHolder> {

    /** Per registration (the view type is its index): data class, row layout and injector. */
    private final List<Class<?>> dataClasses = new ArrayList<>();
    private final List<Integer> layouts = new ArrayList<>();
    private final List<SlimInjector<Object>> injectors = new ArrayList<>();
    private List<?> data;

    public static SlimAdapter create() {
        return new SlimAdapter();
    }

    @SuppressWarnings("unchecked")
    public <T> SlimAdapter register(int layoutRes, SlimInjector<T> injector) {
        dataClasses.add(dataClassOf(injector));
        layouts.add(layoutRes);
        injectors.add((SlimInjector<Object>) injector);
        return this;
    }

    /** Becomes the adapter of the list, giving it a vertical LinearLayoutManager if it has none. */
    public SlimAdapter attachTo(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(this);
        return this;
    }

    /** Shows this list (kept by reference, not copied) and redraws all rows. */
    public SlimAdapter updateData(List<?> data) {
        this.data = data;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /** The registration for the item's own class, or else the first whose class the item is of. */
    @Override
    public int getItemViewType(int position) {
        Object item = data.get(position);
        int index = dataClasses.indexOf(item.getClass());
        if (index < 0) {
            for (int i = 0; i < dataClasses.size(); i++) {
                if (dataClasses.get(i).isInstance(item)) {
                    return i;
                }
            }
            throw new IllegalStateException("No SlimInjector registered for " + item.getClass().getName());
        }
        return index;
    }

    @NonNull
    @Override
    public SlimViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layouts.get(viewType), parent, false);
        return new SlimViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SlimViewHolder holder, int position) {
        injectors.get(holder.getItemViewType()).onInject(data.get(position), holder);
    }

    private static Class<?> dataClassOf(SlimInjector<?> injector) {
        for (Class<?> c = injector.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == SlimInjector.class) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (arg instanceof ParameterizedType) {
                        arg = ((ParameterizedType) arg).getRawType();
                    }
                    if (arg instanceof Class) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        return Object.class;
    }

    /** A row; it is also the row's view injector. */
    public static class SlimViewHolder extends RecyclerView.ViewHolder implements IViewInjector {

        private final SparseArray<View> views = new SparseArray<>();

        SlimViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        private <V extends View> V find(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        @Override
        public IViewInjector text(int id, CharSequence text) {
            this.<TextView>find(id).setText(text);
            return this;
        }

        @Override
        public IViewInjector textColor(int id, int color) {
            this.<TextView>find(id).setTextColor(color);
            return this;
        }

        @Override
        public IViewInjector textSize(int id, int sp) {
            this.<TextView>find(id).setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            return this;
        }

        @Override
        public IViewInjector visibility(int id, int visibility) {
            find(id).setVisibility(visibility);
            return this;
        }

        @Override
        public IViewInjector clicked(int id, View.OnClickListener listener) {
            find(id).setOnClickListener(listener);
            return this;
        }

        @Override
        public IViewInjector with(int id, Action action) {
            action.action(find(id));
            return this;
        }
    }
}
