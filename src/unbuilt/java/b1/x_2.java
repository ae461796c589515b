/*
 * Keeps the wrapped source's timeline in o, a v_2 rebuilt on every change, and holds at most one
 * pending u_2 period in p until y receives a first timeline. Flag q records that z() was
 * triggered, r that y has already run, and s that o carries ids later timelines must keep. a
 * defers the first period as p, and y later rebinds it to the new ids and clamps its position
 * through C. o() clears q and r, and r(...) rebuilds o around a new value before passing it to k.
 */
package b1;

import android.util.Pair;

/**
 * Wraps a media source and exposes a placeholder timeline until the wrapped source reports its own
 * timeline.
 */
public final class x_2 extends p0_2 {

  public final boolean l;
  public final K0.c0_2 m;
  public final K0.b0_2 n;

  public v_2 o;
  public u_2 p;
  public boolean q;
  public boolean r;
  public boolean s;

  /**
   * Creates a new masking media source.
   *
   * @param mediaSource The wrapped source.
   * @param useLazyPreparation True if source preparation can be performed lazily.
   */
  public x_2(a_2 mediaSource, boolean useLazyPreparation) {
    super(mediaSource);
    // Lazy preparation applies only when the wrapped source's h() also returns true.
    l = useLazyPreparation && mediaSource.h();
    m = new K0.c0_2();
    n = new K0.b0_2();
    K0.d0_2 initialTimeline = mediaSource.f();
    // With a timeline already available, s is set so that later updates keep its ids instead of
    // taking new ones.
    if (initialTimeline != null) {
      o = new v_2(initialTimeline, null, null);
      s = true;
    } else {
      K0.I_2 mediaTransfer = mediaSource.g();
      // Otherwise o starts from a w_2 built on the source's g() value, with the fixed ids
      // K0.c0_2.r and v_2.e.
      o = new v_2(new w_2(mediaTransfer), K0.c0_2.r, v_2.e);
    }
  }

  @Override
  public final void A() {
    // When lazy, z() is deferred until a creates the first period.
    if (!l) {
      q = true;
      z();
    }
  }

  @Override
  public final void i() {}

  @Override
  public final void o() {
    // Clearing r and q makes the next y treat its timeline as the first one, and lets a trigger
    // z() again.
    r = false;
    q = false;
    super.o();
  }

  @Override
  public final C_2 x(C_2 periodId) {
    Object mediaPeriodUid = periodId.a;
    Object oldUid = o.d;
    // Maps the stored uid back to v_2.e. This reverses the substitution made in a and y.
    if (oldUid != null && oldUid.equals(mediaPeriodUid)) {
      mediaPeriodUid = v_2.e;
    }
    return periodId.a(mediaPeriodUid);
  }

  @Override
  public final void y(K0.d0_2 timeline) {
    C_2 newPeriodId = null;
    // After the first timeline, an update keeps the existing ids and only re-clamps a pending
    // period through C, using its stored p.i value.
    if (r) {
      v_2 oldTimeline = o;
      o = new v_2(timeline, oldTimeline.c, oldTimeline.d);
      if (p != null) {
        C(p.i);
      }
    } else if (timeline.q()) {
      if (s) {
        o = new v_2(timeline, o.c, o.d);
      } else {
        o = new v_2(timeline, K0.c0_2.r, v_2.e);
      }
    } else {
      timeline.o(0, m);
      long defaultPositionUs = m.m;
      Object newWindowUid = m.a;
      long newPeriodPositionUs;
      if (p != null) {
        Object oldPeriodUid = p.b.a;
        o.h(oldPeriodUid, n);
        // Example: with n.e = 0 and p.c = 5,000,000 against m.m = 0, the sums differ, so 5,000,000
        // carries over. If they had matched, the new window's default position would be used
        // instead.
        long periodPositionUs = n.e + p.c;
        o.n(0, m, 0L);
        if (periodPositionUs == m.m) {
          newPeriodPositionUs = defaultPositionUs;
        } else {
          newPeriodPositionUs = periodPositionUs;
        }
      } else {
        newPeriodPositionUs = defaultPositionUs;
      }
      // timeline.j resolves window 0 at that position into a period uid and position, and both
      // replace the earlier values.
      Pair<Object, Long> periodPosition = timeline.j(m, n, 0, newPeriodPositionUs);
      Object newPeriodUid = periodPosition.first;
      newPeriodPositionUs = periodPosition.second;
      v_2 newTimeline;
      // With s set, the earlier ids stay. Otherwise the real window uid and period uid are taken.
      if (s) {
        newTimeline = new v_2(timeline, o.c, o.d);
      } else {
        newTimeline = new v_2(timeline, newWindowUid, newPeriodUid);
      }
      o = newTimeline;
      if (p != null) {
        C(newPeriodPositionUs);
        Object activePeriodId = p.b.a;
        Object boundActivePeriodId = activePeriodId;
        // A pending period created with v_2.e is rebound to the period uid held in o.d.
        if (o.d != null && activePeriodId.equals(v_2.e)) {
          boundActivePeriodId = o.d;
        }
        newPeriodId = p.b.a(boundActivePeriodId);
      }
    }
    // Every path sets both flags, so later calls take the r branch until o() clears it.
    s = true;
    r = true;
    // l(o) runs before p.h, so the new timeline is handed on before the pending period receives
    // its new id.
    l(o);
    if (newPeriodId != null) {
      p.h(newPeriodId);
    }
  }

  @Override
  public final u_2 a(C_2 id, f1.d_2 allocator, long startPositionUs) {
    u_2 mediaPeriod = new u_2(id, allocator, startPositionUs);
    // The assertion requires a fresh period whose f is still unset before it is tied to k.
    com.bumptech.glide.d_2.p(mediaPeriod.f == null);
    mediaPeriod.f = k;
    // Once a timeline exists, the period is bound at once. Before that it is kept as p and bound
    // later in y.
    if (r) {
      Object periodUid = id.a;
      Object oldUid = o.d;
      if (oldUid != null && periodUid.equals(v_2.e)) {
        periodUid = o.d;
      }
      mediaPeriod.h(id.a(periodUid));
    } else {
      p = mediaPeriod;
      // Creating the first period triggers z() when A did not, which is the lazy path.
      if (!q) {
        q = true;
        z();
      }
    }
    return mediaPeriod;
  }

  @Override
  public final void m(A_2 mediaPeriod) {
    ((u_2) mediaPeriod).i();
    // Only the pending period is forgotten. Every period still has i() called on it.
    if (mediaPeriod == p) {
      p = null;
    }
  }

  @Override
  public final void r(K0.I_2 mediaTransfer) {
    // When s is set, the existing ids are kept and o.b is wrapped in a T_2 with the new value.
    // Otherwise o is rebuilt as in the constructor.
    if (s) {
      v_2 oldTimeline = o;
      o = new v_2(new T_2(o.b, mediaTransfer), oldTimeline.c, oldTimeline.d);
    } else {
      o = new v_2(new w_2(mediaTransfer), K0.c0_2.r, v_2.e);
    }
    k.r(mediaTransfer);
  }

  /**
   * Requires p to be non-null, since it is dereferenced at once. y and the r branch call this only
   * when p is set.
   */
  public final void C(long requestedPositionUs) {
    u_2 mediaPeriod = p;
    int oldPeriodIndex = o.b(mediaPeriod.b.a);
    if (oldPeriodIndex == -1) {
      // The period is not in the current timeline; leave its position unchanged.
      return;
    }
    o.g(oldPeriodIndex, n, false);
    long periodDurationUs = n.d;
    long maxRequestedPositionUs;
    // Example: with a duration of 10,000,000 and a request of 12,000,000, the stored value is
    // 9,999,999. A request of 4,000,000 is stored unchanged, and a duration of 0 yields 0 through
    // the max.
    if (periodDurationUs != -9223372036854775807L && requestedPositionUs >= periodDurationUs) {
      // Keep the position just inside a period of known duration.
      maxRequestedPositionUs = Math.max(0L, periodDurationUs - 1L);
    } else {
      maxRequestedPositionUs = requestedPositionUs;
    }
    mediaPeriod.i = maxRequestedPositionUs;
  }
}
